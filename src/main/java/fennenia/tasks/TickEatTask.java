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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
            name = "Tick eat",
            priority = 200
    )
public class TickEatTask extends FenneniaTask {
    private static final String nameTag;
    private static String[] stringPool;
    private static int[] intPool;

    @Inject
    protected TickEatTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    // builds the constant tables before the encoded strings are decoded
    static {
        initInts();
        initStrings();
        nameTag = stringPool[intPool[3]];
    }

    private static void initStrings() {
        stringPool = new String[intPool[4]];
        stringPool[intPool[1]] = decryptDes("", "");
        stringPool[intPool[0]] = decryptWithDigest("", "");
        stringPool[intPool[2]] = decryptWithDigest("", "");
        stringPool[intPool[3]] = decryptWithDigest("", "");
    }

    private static String decryptWithDigest(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intPool[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        intPool = new int[6];
        intPool[0] = " ".length();
        intPool[1] = (0x3f ^ 0x66 ^ (0x7c ^ 0x11)) & (51 + 60 - 74 + 93 ^ 141 + 67 - 53 + 27 ^ -" ".length());
        intPool[2] = "  ".length();
        intPool[3] = "   ".length();
        intPool[4] = 136 + 36 - 133 + 98 ^ 97 + 55 - 71 + 60;
        intPool[5] = 0xef ^ 0x9d ^ (0xf5 ^ 0x8f);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean shouldAct() {
        NPC fennenia = NPCs.getNearest(new String[]{stringPool[intPool[1]]});
        if (!isNotNull(fennenia) || !isZero(fennenia.isDead() ? 1 : 0) || !isAtMost(fennenia.distanceTo(client.getLocalPlayer()), intPool[0])) {
            return intPool[1] != 0;
        }
        Item food = Inventory.getFirst(item -> {
            String action = stringPool[intPool[2]];
            return item.hasAction(candidate -> action.equals(candidate));
        });
        if (isNull(food)) {
            return intPool[1] != 0;
        }
        food.interact(stringPool[intPool[0]]);
        this.context.setLastActionTick(this.client.getTickCount());
        return intPool[1] != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

}
