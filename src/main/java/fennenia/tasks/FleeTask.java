package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Setter;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(name = "Flee", priority = 108, register = true)
public class FleeTask extends FenneniaTask
{
	public static final int LOW_HP_THRESHOLD;
	public static final int TICK_LIMIT;

	private int lastHitTick;
	@Setter
	private static boolean active;
	@Setter
	private static boolean fled;
	private static int[] intConstants;
	private static String[] stringTable;

	@Inject
	protected FleeTask(Client client, TaskContext taskContext, SquireFenneniaConfig config)
	{
		super(client, taskContext, config);
	}

	// Decrypts a string table entry with DES, keyed by the first 8 bytes of the key's MD5
	private static String decryptDes(String input, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] desKey = Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[11]);
			SecretKeySpec spec = new SecretKeySpec(desKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], spec);
			byte[] encrypted = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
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

	// Base64-decodes the input and XORs it with the repeating key
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] chars = input.toCharArray();
		int length = chars.length;
		int i = intConstants[1];
		while (isLessThan(i, length)) {
			char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(sb);
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	@Override
	public boolean shouldAct() {
		boolean shouldAct = intConstants[1] != 0;

		if (isZero(hasFoodOrHealth() ? 1 : 0)) {
			Log.info(stringTable[intConstants[0]]);
			shouldAct = (intConstants[0] != 0);
		}

		if (isZero(hasPrayerOrPotion() ? 1 : 0)) {
			Log.info(stringTable[intConstants[3]]);
			shouldAct = (intConstants[0] != 0);
		}

		if (isZero(isVenomSafe() ? 1 : 0)) {
			Log.info(stringTable[intConstants[4]]);
			shouldAct = (intConstants[0] != 0);
		}

		if (isNonZero(shouldFlee() ? 1 : 0)) {
			Log.info(stringTable[intConstants[5]]);
			shouldAct = (intConstants[0] != 0);
		}

		if (isZero(shouldAct ? 1 : 0)) {
			return intConstants[1] != 0;
		}

		escapeByTeleport();
		FleeTask.setFled(intConstants[0] != 0);
		return intConstants[0] != 0;
	}

	private static void initIntConstants() {
		intConstants = new int[12];
		intConstants[0] = " ".length();
		intConstants[1] = (131 + 56 - 92 + 38 ^ 77 + 13 - -20 + 47) & (0xEB ^ 0xBB ^ (0x1B ^ 0x53) ^ -" ".length());
		intConstants[2] = ~0x4810 & 0x7B5C;
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0xAC ^ 0xA8;
		intConstants[6] = 69 + 1 - -101 + 15 ^ 110 + 136 - 145 + 75;
		intConstants[7] = 23 + 151 - 74 + 75 ^ 26 + 104 - 65 + 78;
		intConstants[8] = 0x46 ^ 0x43;
		intConstants[9] = 0xBD ^ 0x87 ^ (0x72 ^ 0x4E);
		intConstants[10] = 35 + 60 - -24 + 48 ^ 53 + 121 - 14 + 0;
		intConstants[11] = 0xCD ^ 0xC5;
	}

	private static boolean isGreaterThan(int n, int n2) {
		return n > n2;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static void initStrings() {
		(stringTable = new String[intConstants[11]])[intConstants[1]] = decryptBlowfish("2EVn/2oLDkeFy0C4UYTnyQ==", "KDZJR");
		stringTable[intConstants[0]] = decryptDes("Up3tuhWRXcPVmK0TYhD9gGr8LXmp3dhcBh0p5K5Zj0bdFyDvyIMgjyNZVjKcrUHM", "lkmTY");
		stringTable[intConstants[3]] = decryptBlowfish("tjEPCsyxmD2tOS7UQ1RAohWThapCfzeXBekDovtjGf08XAFZGMSiXlNehyKnWClg", "lYrNh");
		stringTable[intConstants[4]] = xorDecode("MhkDCTgaEkYfOBoWA0wmEVUICTQQVQdMJxEbCQFxFwAUCQ==", "tuflQ");
		stringTable[intConstants[5]] = decryptDes("D9XOlEno1g6AXvzMgdWHYpU/aYajxMenkU/KVXUqCvW7K827eV0H32RV90XDqy/Q", "KYEnc");
		stringTable[intConstants[8]] = decryptDes("Emu+zLRWRHc=", "nqYzg");
		stringTable[intConstants[9]] = decryptBlowfish("sGhvKGTV8LwnD3T4uXpUBQ==", "uAWLq");
		stringTable[intConstants[10]] = decryptDes("/Son+s2Ct9I=", "scPTe");
	}

	private boolean hasPrayerOrPotion() {
		if (isGreaterThan(client.getBoostedSkillLevel(Skill.PRAYER), intConstants[6])) {
			return intConstants[0] != 0;
		} else {
			return Inventory.contains(item -> item.getName().startsWith(stringTable[intConstants[9]]));
		}
	}

	private boolean shouldFlee() {
		int flee = 0;
		int threshold = intConstants[7];
		int venomMargin;
		if (isNonZero(Combat.isVenomed() ? 1 : 0)) {
			venomMargin = intConstants[6];
		} else {
			venomMargin = intConstants[1];
		}
		int venomThreshold = threshold + venomMargin;
		int lowHpFlag;
		if (isAtMost(client.getBoostedSkillLevel(Skill.HITPOINTS), intConstants[7])) {
			lowHpFlag = intConstants[0];
		} else {
			lowHpFlag = intConstants[1];
		}
		boolean lowHp = lowHpFlag != 0;
		boolean noRecentAction = isGreaterThan(client.getTickCount() - context.getLastActionTick(), intConstants[5]);
		if (isNonZero(lowHp ? 1 : 0) && isZero(noRecentAction ? 1 : 0) && isNonZero(this.recentlyHit() ? 1 : 0)) {
			flee = intConstants[0];
		}
		if (flee != 0) {
			return intConstants[0] != 0;
		} else {
			return intConstants[1] != 0;
		}
	}

	private boolean hasFoodOrHealth() {
		if (!isGreaterThan(Combat.getCurrentHealth(), config.eatAtHP())) {
			int n;
			if (isPositive(Inventory.getCount(intConstants[0] != 0, item -> {
				String[] array = new String[intConstants[0]];
				array[intConstants[1]] = stringTable[intConstants[10]];
				return item.hasAction(array);
			}))) {
				n = intConstants[0];
			} else {
				n = intConstants[1];
			}
			return (n & 1) != 0;
		}
		return intConstants[0] != 0;
	}

	@Subscribe
	public void onHitsplatApplied(final HitsplatApplied hitsplatApplied) {
		if (isSame(hitsplatApplied.getActor(), Players.getLocal())) {
			lastHitTick = this.client.getTickCount();
		}
	}

	private static boolean isAtMost(int n, int n2) {
		return n <= n2;
	}

	private boolean recentlyHit() {
		int n;
		if (isAtMost(this.client.getTickCount() - this.lastHitTick, intConstants[8])) {
			n = intConstants[0];
		} else {
			n = intConstants[1];
		}
		return (n & 1) != 0;
	}

	private static void escapeByTeleport() {
		if (isNonZero(TeleportLoader.canEnterHouse() ? 1 : 0)) {
			TeleportLoader.enterHouse();
		} else {
			int[] ids = new int[intConstants[0]];
			ids[intConstants[1]] = intConstants[2];
			if (isNonZero(Inventory.contains(ids) ? 1 : 0)) {
				int[] ids2 = new int[intConstants[0]];
				ids2[intConstants[1]] = intConstants[2];
				Item item = Inventory.getFirst(ids2);
				item.interact(stringTable[intConstants[1]]);
			}
		}
	}

	private boolean isVenomSafe() {
		final int hpThreshold = intConstants[7];
		final int n = hpThreshold + (Combat.isVenomed() ? intConstants[6] : intConstants[1]);
		final String venomedCureItem = stringTable[intConstants[8]];
		int n2;
		if (isZero(this.hasFoodOrHealth() ? 1 : 0)
				&& isNonZero(Combat.isVenomed() ? 1 : 0)
				&& isAtMost(Combat.getCurrentHealth(), n)
				&& !isNonZero(Inventory.contains(item -> item.getName().startsWith(venomedCureItem)) ? 1 : 0)) {
			n2 = intConstants[1];
		} else {
			n2 = intConstants[0];
		}
		return (n2 & 1) != 0;
	}

	private static boolean isSame(Object p0, Object p1) {
		return p0 == p1;
	}

	static {
		initIntConstants();
		initStrings();
		TICK_LIMIT = intConstants[5];
		LOW_HP_THRESHOLD = intConstants[7];
	}

}
