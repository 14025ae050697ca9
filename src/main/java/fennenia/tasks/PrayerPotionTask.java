package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Prayer pot", priority = 110)
public class PrayerPotionTask extends FenneniaTask {
    private static final int FENNENIA_FIREBALL_PROJECTILE_ID = 1481;
    private static final int PRAYER_POTION_DRINK_LEVEL = 20;

    @Inject
    protected PrayerPotionTask(
            Client client,
            TaskContext ctx,
            SquireFenneniaConfig config
    ) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        if (client.getBoostedSkillLevel(Skill.PRAYER) > PRAYER_POTION_DRINK_LEVEL)
            return false; // not low enough level, do nothing

        final Projectile fireProjectile = Projectiles.getNearest(FENNENIA_FIREBALL_PROJECTILE_ID);
        if (fireProjectile != null)
            return false; // Don't drink while a fireball projectile is in flight

        final Item prayerPotion = Inventory.getFirst(x -> {
            if (!x.getName().toLowerCase().contains(strings[1]) &&
                    !x.getName().toLowerCase().contains(strings[2]))
                return false;
            return true;
        });

        if (prayerPotion == null)
            return false; // no prayer pot, do nothing

        prayerPotion.interact(strings[0]);
        context.setLastActionTick(client.getTickCount());
        return true;
    }

    // String table, decrypted when the class is loaded
    private static int[] ints;
    private static String[] strings;
    static { initInts(); initStrings(); }
    private static void initInts() {
        ints = new int[7];
        ints[0] = 20;
        ints[1] = 0;
        ints[2] = 1;
        ints[3] = 1481;
        ints[4] = 2;
        ints[5] = 3;
        ints[6] = 8;
    }
    private static String decryptDes(String encrypted, String key2) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key2.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
            Cipher d = Cipher.getInstance("DES");
            d.init(ints[4], key);
            return new String(d.doFinal(Base64.getDecoder().decode((encrypted.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initStrings() {
        strings = new String[ints[5]];
        strings[ints[1]] = xorDecode("", "");
        strings[ints[2]] = decryptDes("", "");
        strings[ints[4]] = decryptDes("", "");
    }
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder o = new StringBuilder();
        char[] k = key.toCharArray();
        int j = ints[1];
        for (char c : s.toCharArray()) {
            o.append((char) (c ^ k[j++ % k.length]));
        }
        return String.valueOf(o);
    }
}
