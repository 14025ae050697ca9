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
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Entering fight",
	priority = 100,
	blocking = true
)
public class EnteringFightTask extends AbstractFightTask {
	private static final String[] STRINGS;

	static {
		STRINGS = new String[2];
		STRINGS[0] = decryptCipher("", "");
		STRINGS[1] = decryptXor("", "");
	}

	public static final WorldPoint ENTRY_POINT = new WorldPoint(2269, 4059, 0);
	private static final WorldPoint WALK_TARGET = new WorldPoint(2272, 4049, 0);
	public static final WorldArea FIGHT_AREA = new WorldPoint(2277, 4034, 0).toWorldArea();

	private final Client client;

	@Inject
	protected EnteringFightTask(Client client, SquireFenneniaConfig config) {
		super(client, config);
		this.client = client;
	}

	@Override
	public boolean enterFight() {
		if (client.isInInstancedRegion()) {
			return false;
		}

		TileObject entry = TileObjects.getNearest(ENTRY_POINT, x -> x.hasAction(STRINGS[1]));
		if (entry == null) {
			Movement.walkTo(WALK_TARGET);
			return false;
		}

		entry.interact(STRINGS[0]);
		return true;
	}

	// Base64-decodes the input and decrypts it with a key made from the digest of the given key
	private static String decryptCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input and XORs each char with the repeating key
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
}
