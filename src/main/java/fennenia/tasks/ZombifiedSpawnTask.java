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
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Killing zombified spawn", priority = 50)
public class ZombifiedSpawnTask extends FenneniaTask
{
	private static String[] stringTable;
	private static int[] intConstants;

	@Inject
	protected ZombifiedSpawnTask(Client client, TaskContext taskContext, SquireFenneniaConfig config)
	{
		super(client, taskContext, config);
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[0] = (0xC3 ^ 0x88) & ~(0x59 ^ 0x12);
		intConstants[1] = " ".length();
		intConstants[2] = ~0x6291 & 0x72DB;
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isNull(Object p0) {
		return p0 == null;
	}

	private static boolean isNotNull(Object p0) {
		return p0 != null;
	}

	private static void initStrings() {
		(stringTable = new String[intConstants[4]])[intConstants[0]] = decryptBlowfish("", "");
		stringTable[intConstants[1]] = decryptBlowfish("", "");
		stringTable[intConstants[3]] = decryptBlowfish("", "");
	}

	// Decrypts a string table entry with Blowfish, keyed by the key's MD5
	private static String decryptBlowfish(String input, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] blowfishKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec = new SecretKeySpec(blowfishKey, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], spec);
			byte[] encrypted = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean shouldAct() {
		if (isZero(context.isZombifiedSpawnActive() ? 1 : 0)) {
			return (intConstants[0] != 0);
		}
		final NPC spawn = context.getZombifiedSpawn();
		if ((!isNotNull(spawn) || isNonZero(spawn.isDead() ? 1 : 0)) && isNotNull(Players.getLocal().getInteracting())) {
			Movement.setDestination(Players.getLocal().getWorldLocation());
			return intConstants[0] != 0;
		}
		int[] ids = new int[intConstants[1]];
		ids[intConstants[0]] = intConstants[2];
		if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
			int[] ids2 = new int[intConstants[1]];
			ids2[intConstants[0]] = intConstants[2];
			Inventory.getFirst(ids2)
					.interact(stringTable[intConstants[0]]);
		} else {
			Inventory.interact(item -> item.getName().toLowerCase().contains(stringTable[intConstants[3]]),
					stringTable[intConstants[1]]);
		}
		if (isNull(spawn)) {
			return intConstants[1] != 0;
		}
		Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, spawn);
		return intConstants[1] != 0;
	}

	static {
		initIntConstants();
		initStrings();
	}

}
