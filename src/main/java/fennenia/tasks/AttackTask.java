/*
 * Drives one combat step per call of shouldAct. It looks up a target through the shared
 * TaskContext. If a nearby NPC whose name is held in the string table is alive, it first uses a
 * carried item with id 4170 when one is present, then casts Crumble Undead on that NPC. Otherwise,
 * unless the context asks to wait, it swaps to the context's gear setup while special attack is
 * off and interacts with the target. Every branch returns false, and all text and numbers come
 * from two static tables that the static block fills, ints first.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Attack", priority = 10, register = true)
public class AttackTask extends FenneniaTask
{
	/**
	 * Taken from string slot 3 in the static block. Being final, it is set once when the class
	 * loads.
	 */
	private static final String targetNpcName;

	/**
	 * Set from int slot 5 (32000) in the static block, next to maxLootCount from slot 4 (7960).
	 */
	private static final int specEnergyThreshold;

	private static final int maxLootCount;


	@Inject
	protected AttackTask(Client client, TaskContext context, SquireFenneniaConfig config)
	{
		super(client, context, config);
	}

	@Override
	public boolean shouldAct()
	{
		// intConstants[0] is 1, so findTarget always receives true here.
		NPC target = context.findTarget(intConstants[0] != 0);
		// With no target the step ends at once, before any spell, wait or gear logic runs.
		if (isNull(target))
		{
			/* Nothing to attack */
			return intConstants[1] != 0;
		}

		// A one-element name array whose slot 0 holds string slot 0, which is the name passed to
		// getNearest.
		String[] namesArr = new String[intConstants[0]];
		namesArr[intConstants[1]] = stringTable[intConstants[1]];
		NPC vet = NPCs.getNearest(namesArr);
		// The spell branch needs a found NPC that is not dead. It runs before the wait check and
		// the target attack, so it takes priority over both.
		if (isNotNull(vet) && isZero(vet.isDead() ? 1 : 0))
		{
			int[] itemIds = new int[intConstants[0]];
			itemIds[intConstants[1]] = intConstants[2];
			// The first inventory item with id 4170 is used with string slot 1 as its action, and
			// only when the inventory holds one. The cast follows either way.
			if (isNonZero(Inventory.contains(itemIds) ? 1 : 0))
			{
				int[] firstItemIds = new int[intConstants[0]];
				firstItemIds[intConstants[1]] = intConstants[2];
				Inventory.getFirst(firstItemIds).interact(stringTable[intConstants[0]]);
			}

			Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, vet);
			return intConstants[1] != 0;
		}

		// A wait request skips the gear swap and the attack, but only after the spell branch has
		// had its chance.
		if (isNonZero(context.shouldWait() ? 1 : 0))
		{
			return intConstants[1] != 0;
		}

		// Gear is swapped only while special attack is off. With it on, the current gear stays.
		if (isZero(Combat.isSpecEnabled() ? 1 : 0))
		{
			Gear.swapTo(context.getGearSetup().getIds());
		}
		/* Interact with the target */
		target.interact(stringTable[intConstants[3]]);

		return intConstants[1] != 0;
	}

	// Decodes a Base64 string encrypted with a key derived from the digest of the given key
	private static String decryptString(String encrypted, String key) {
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] digest = sha.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(digest, "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE, and the key bytes are the full digest of the key
			// string.
			cipher.init(intConstants[3], secretKey);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
			String decrypted = new String(decryptedBytes, StandardCharsets.UTF_8);
			return decrypted;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure in hashing, key setup, Base64 or decryption is printed and yields null, so a
		// string slot filled this way may hold null.
		return null;
	}
	private static boolean isLessThan(int input, int condition) {
		return input < condition;
	}
	private static boolean isNull(Object object) {
		return object == null;
	}

	// Decodes a Base64 string XOR-ed with the characters of the key
	private static String xorDecode(String encoded, String key) {
		// Base64 is undone first. Each char is then XOR-ed with the key char at j modulo the key
		// length, so with a 3-char key the char at index 4 uses key char 1.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		// The key must be non-empty whenever the decoded text is non-empty, since j % 0 throws
		// ArithmeticException.
		char[] keyChars = key.toCharArray();
		int j = intConstants[1];
		char[] encodedChars = encoded.toCharArray();
		int encodedCharsLength = encodedChars.length;
		int counter = intConstants[1];
		while (isLessThan(counter, encodedCharsLength)) {
			char toxor = encodedChars[counter];
			decoded.append((char) (toxor ^ keyChars[j % keyChars.length]));
			j++;
			counter++;
		}
		return String.valueOf(decoded);

	}
	/**
	 * Filled by initInts. Every other static member indexes through it, so it must be set before
	 * initStrings runs.
	 */
	private static int[] intConstants;
	private static boolean isZero(int input) {
		return input == 0;
	}
	private static boolean isNonZero(int input) {
		return input != 0;
	}

	/**
	 * This null initializer sits above the static block and so runs first. Moving the block above
	 * it would wipe the table after initStrings.
	 */
	private static String[] stringTable = null;
	private static void initStrings() {
		// Four slots, 0 to 3, are reached through the intConstants values 0, 1, 2 and 3.
		stringTable = new String[intConstants[7]];
		stringTable[intConstants[1]] = decryptString("", "");
		stringTable[intConstants[0]] = xorDecode("", "");
		stringTable[intConstants[3]] = decryptString("", "");
		stringTable[intConstants[6]] = decryptString("", "");
	}
	private static boolean isNotNull(Object input) {
		return input != null;
	}

	private static void initInts() {
		intConstants = new int[8];
		intConstants[0] = 1;
		intConstants[1] = 0;
		intConstants[2] = 4170;
		intConstants[3] = 2;
		intConstants[4] = 7960;
		intConstants[5] = 32000;
		intConstants[6] = 3;
		intConstants[7] = 4;
	}

	static {
		// The order matters because initStrings and the field assignments below both read
		// intConstants.
		initInts();
		initStrings();
		maxLootCount = intConstants[4];
		specEnergyThreshold = intConstants[5];
		targetNpcName = stringTable[intConstants[6]];
	}
}
