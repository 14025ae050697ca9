/*
 * Base for tasks that act only inside one instanced map region. run checks that the client is in
 * an instance and that region 9023 is among the loaded map regions, and only then calls the
 * subclass's shouldAct. It also offers loot checks: isLootable tests a ground item's inventory
 * actions against one table string, and shouldLoot compares a count of matching inventory and
 * ground items with the configured multiple. As in the subclass, strings and numbers come from
 * static tables that the static block fills in order.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

public abstract class FenneniaTask extends Task
{
	/**
	 * Field injection happens after the constructor returns, so these three fields are still null
	 * inside any constructor.
	 */
	@Inject
	protected TaskServices services;
	@Inject
	protected SquireFenneniaPlugin plugin;
	@Inject
	protected InventoryItems helper;

	protected final SquireFenneniaConfig config;
	protected final TaskContext context;
	protected final Client client;

	/**
	 * The map region that {@link FenneniaTask#run()} checks for.
	 */
	private static final int targetRegion;

	/**
	 * Basic Guice @Inject constructor
	 *
	 * @param client The RuneLite {@link Client}
	 * @param config The plugin configuration
	 */
	@Inject
	protected FenneniaTask(Client client, TaskContext context, SquireFenneniaConfig config)
	{
		this.client = client;
		this.config = config;
		this.context = context;
	}

	/**
	 * run calls this only after the region check passes, and its return value becomes run's
	 * result.
	 */
	public abstract boolean shouldAct();

	@Override
	public boolean run()
	{
		// Outside an instance, run returns false without scanning regions or calling shouldAct.
		if (isZero(client.isInInstancedRegion() ? 1 : 0))
		{
			return intTable[0] != 0;
		}

		int i = intTable[0];
		// i turns to 1 at the first region equal to 9023, and the loop stops there.
		for (int mapRegion : client.getMapRegions())
		{
			if (isEqual(mapRegion, intTable[1]))
			{
				i = intTable[2];
				break;
			}
		}
		// The short-circuit && means shouldAct runs only when i is 1. The ternary yields 1 or 0,
		// and & 1 turns that back into true or false.
		return ((isNonZero(i) && isNonZero(this.shouldAct() ? 1 : 0)
				? intTable[2]
				: intTable[0]) & 1) != 0;
	}

	public boolean isLootable(TileItem i)
	{
		// A missing item composition or a missing action list means the item is not lootable.
		ItemComposition comp = client.getItemComposition(i.getId());
		if (isNull(comp))
		{
			return intTable[0] != 0;
		}
		if (isNull(comp.getInventoryActions()))
		{
			return intTable[0] != 0;
		}

		// Returns true on the first action equal to string slot 0. Calling equals on the table
		// string tolerates null entries in the action array.
		for (String action : comp.getInventoryActions())
		{
			if (isNonZero(stringTable[intTable[0]].equals(action) ? 1 : 0))
			{
				return intTable[2] != 0;
			}
		}

		return intTable[0] != 0;
	}

	protected boolean shouldLoot()
	{
		// A single-element action filter holding string slot 1.
		String[] actions = new String[intTable[2]];
		actions[intTable[0]] = stringTable[intTable[2]];
		// Example: 2 matching inventory items plus 1 lootable ground item gives 3. With multiple()
		// at 5, 3 < 5 returns false, and with multiple() at 3 or below it returns true.
		return isLessThan(Inventory.getCount(item -> item.hasAction(actions)) + TileItems.getAll(this::isLootable).size(), config.multiple()) ? intTable[0] != 0 : intTable[2] != 0;
	}

	/**
	 * Declared above the static block, so its null initializer runs before initStrings fills it.
	 */
	private static String[] stringTable = null;
	private static void initStrings() {
		// Two slots. Slot 0 comes from xorDecode, and slot 1 comes from decryptDes, which yields
		// null on failure.
		stringTable = new String[intTable[3]];
		stringTable[intTable[0]] = xorDecode("", "");
		stringTable[intTable[2]] = decryptDes("", "");
	}
	private static boolean isNonZero(int var) {
		return var != 0;
	}
	private static boolean isNull(Object obj) {
		return obj == null;
	}
	private static boolean isLessThan(int input, int condition) {
		return input < condition;
	}
	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	private static boolean isZero(int input) {
		return input == 0;
	}
	/**
	 * Filled by initInts, which must run before initStrings because initStrings indexes through
	 * it.
	 */
	private static int[] intTable;

	private static void initInts() {
		intTable = new int[5];
		intTable[0] = 0;
		intTable[1] = 9023;
		intTable[2] = 1;
		intTable[3] = 2;
		intTable[4] = 8;
	}

	static {
		// initStrings and the targetRegion assignment both read intTable, so initInts has to come
		// first.
		initInts();
		initStrings();
		// Holds the same 9023 that run compares against, though run reads intTable[1] directly
		// rather than this field.
		targetRegion = intTable[1];
	}

	// Decodes a Base64 string XOR-ed with the characters of the key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int j = intTable[0];
		char[] encodedChars = encoded.toCharArray();
		int encodedCharsLength = encodedChars.length;
		int counter = intTable[0];
		while (isLessThan(counter, encodedCharsLength)) {
			char toxor = encodedChars[counter];
			decoded.append((char) (toxor ^ keyChars[j % keyChars.length]));
			j++;
			counter++;
		}
		return String.valueOf(decoded);
	}

	// Decodes a Base64 string encrypted with DES, keyed by the first bytes of the key's digest
	private static String decryptDes(String encrypted, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			// Only the first 8 digest bytes are kept, which is the DES key length. copyOf would
			// pad a shorter digest with zeros.
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, intTable[4]);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(intTable[3], secretKey);

			byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			String decrypted = new String(decryptedBytes, StandardCharsets.UTF_8);
			return decrypted;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any failure is printed and null is returned, so string slot 1 may hold null.
		return null;
	}
}
