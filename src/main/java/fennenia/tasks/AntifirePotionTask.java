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
import net.runelite.api.Item;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Antifire Potion", priority = 110)
public class AntifirePotionTask extends FenneniaTask {
    private static final int FENNENIA_FIREBALL_PROJECTILE_ID = 1481;

    @Inject
    protected AntifirePotionTask(
            Client client,
            TaskContext ctx,
            SquireFenneniaConfig config
    ) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        if (Combat.isSuperAntifired() || Combat.isAntifired())
            return false; // Don't drink antifire if we have antifire

        if (context.getPendingAction() != null)
            return false; // Don't drink antifire while another action is pending

        final Projectile fireProjectile = Projectiles.getNearest(FENNENIA_FIREBALL_PROJECTILE_ID);
        if (fireProjectile != null)
            return false; // Don't drink antifire while a fireball projectile is in flight

        final Item antifirePotion = Inventory.getFirst(x -> {
            if (!x.getName().toLowerCase().contains(strings[1])) return false;
            return x.hasAction(strings[2]);
        });

        if (antifirePotion == null)
            return false; // No antifire potion in the inventory

        antifirePotion.interact(strings[0]);
        context.setLastActionTick(client.getTickCount());

        return true;
    }

    // String table, decrypted when the class is loaded
    private static String[] strings;
    private static int[] ints;
    static { initInts(); initStrings(); }
    private static String decryptBlowfish(String encrypted, String key2) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(key2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher c = Cipher.getInstance("Blowfish");
            c.init(ints[3], key);
            return new String(c.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder o = new StringBuilder();
        char[] k = key.toCharArray();
        int j = ints[0];
        for (char c : s.toCharArray()) {
            o.append((char) (c ^ k[j++ % k.length]));
        }
        return String.valueOf(o);
    }
    private static void initInts() {
        ints = new int[5];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 1481;
        ints[3] = 2;
        ints[4] = 3;
    }
    private static void initStrings() {
        strings = new String[ints[4]];
        strings[ints[0]] = decryptBlowfish("", "");
        strings[ints[1]] = xorDecode("", "");
        strings[ints[3]] = xorDecode("", "");
    }
}
