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
import net.runelite.api.NPC;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Swapping bolts", priority = 50)
public class BoltSwapTask extends FenneniaTask {

    private static final int HEALTH_PERCENT_THRESHOLD;
    private static String[] strings;

    @Inject
    protected BoltSwapTask(final Client client, final TaskContext ctx, final SquireFenneniaConfig config) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        final NPC target = this.context.findTarget(true);
        if (isNull(target)) {
            return false;
        }
        final int healthScale = target.getHealthScale();
        // Above the health threshold one kind of bolts is used, at or below it the other
        final boolean aboveThreshold = isPositive(compareDoubles((double) target.getHealthRatio() / healthScale * 100.0, HEALTH_PERCENT_THRESHOLD));
        Item item;
        if (aboveThreshold) {
            item = Inventory.getFirst(bolts -> isNonZero(bolts.getName().contains(strings[4]) ? 1 : 0)
                    && isNonZero(bolts.getName().toLowerCase().contains(strings[5]) ? 1 : 0));
        }
        else {
            item = Inventory.getFirst(bolts -> isNonZero(bolts.getName().contains(strings[2]) ? 1 : 0)
                    && isNonZero(bolts.getName().toLowerCase().contains(strings[3]) ? 1 : 0));
        }
        if (isNull(item)) {
            return false;
        }
        if (isZero(item.hasAction(BoltSwapTask.strings[0]) ? 1 : 0)) {
            return false;
        }
        item.interact(BoltSwapTask.strings[1]);
        return true;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static int compareDoubles(final double n, final double n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }


    private static void initialize() {
        strings = new String[6];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptWithDigest("", "");
        strings[3] = decryptWithDigest("", "");
        strings[4] = decryptXor("", "");
        strings[5] = decryptWithDigest("", "");
    }

    private static String decryptXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        final char[] chars = encoded.toCharArray();
        for (int i = 0; isLessThan(i, chars.length); i++) {
            result.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptWithDigest(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        initialize();
        HEALTH_PERCENT_THRESHOLD = 35;
    }
}
