package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

/**
 * Enters the portal.
 */
@TaskDesc(
    name = "Entering portal",
    priority = 1000,
    blocking = true
)
public class PortalEntryTask extends BankingTask {
    private static final String INTERACT_ACTION = decrypt("", "");

    @Inject
    protected PortalEntryTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        super(plugin, config, client);
    }

    @Override
    public boolean run() {
        if (!plugin.isRunning()) return false;
        if (!isInBankArea()) return false;

        TileObject object = TileObjects.getNearest(26645);

        if (object == null)
        {
            return false;
        }

        if (getBankLoadout().needsToBank())
        {
            return false;
        }

        if (Combat.getMissingHealth() <= 0 && Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER)) {
            plugin.setRunning(false);
            return false;
        }
        object.interact(INTERACT_ACTION);
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    // Base64 input decrypted with DES, keyed by the first 8 bytes of the key's digest
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
