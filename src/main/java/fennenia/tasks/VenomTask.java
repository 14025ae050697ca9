package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Projectile;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
            name = "Venom",
            priority = 110,
            register = true
    )
public class VenomTask extends FenneniaTask {
    private static final Duration venomWindow;
    private Instant venomStart;
    private static int[] intPool;
    private static String[] stringPool;

    static {
        initInts();
        initStrings();
        venomWindow = Duration.ofSeconds(5L);
    }

    @Inject
    protected VenomTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private static void initStrings() {
        stringPool = new String[intPool[7]];
        stringPool[intPool[1]] = decodeXor("", "");
        stringPool[intPool[0]] = decryptDes("", "");
        stringPool[intPool[4]] = decodeXor("", "");
        stringPool[intPool[5]] = decodeXor("", "");
        stringPool[intPool[6]] = decodeXor("", "");
    }

    // Base64-decodes the text, then XORs it with the key repeated over its length
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intPool[1];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;

        for(int index = intPool[1]; isLessThan(index, length); ++index) {
            stringBuilder.append((char)(encodedChars[index] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        intPool = new int[9];
        intPool[0] = " ".length();
        intPool[1] = (0x25 ^ 0x30) & ~(0xa0 ^ 0xb5);
        intPool[2] = ~0x5a20 & 0x5fe9;
        intPool[3] = 0x58 ^ 0x44 ^ (0x31 ^ 0x4b);
        intPool[4] = "  ".length();
        intPool[5] = "   ".length();
        intPool[6] = 85 + 61 - 86 + 122 ^ 63 + 23 - -41 + 51;
        intPool[7] = 0x69 ^ 0x6c;
        intPool[8] = 14 + 117 - 6 + 2 ^ (0xd9 ^ 0xae);
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged event) {
        if (isEqual(event.getVarpId(), intPool[3])) {
            this.venomStart = Instant.now();
        }

    }

    @Override
    public boolean shouldAct() {
        boolean poisoned = Combat.isVenomed() || Combat.isPoisoned();
        if (isZero(poisoned ? 1 : 0) || isNull(this.venomStart)) {
            return intPool[1] != 0;
        }
        long elapsedTime = Duration.between(this.venomStart, Instant.now()).toSeconds();
        if (isNegative(compareLong(elapsedTime, venomWindow.toSeconds()))) {
            return intPool[1] != 0;
        }
        Projectile projectile = Projectiles.getNearest(new int[]{intPool[2]});
        if (isNotNull(projectile)) {
            return intPool[1] != 0;
        }
        Item antiVenom = Inventory.getFirst(item -> {
            return (isNotZero(item.getName().toLowerCase().contains(stringPool[intPool[0]]) ? 1 : 0)
                    || isNotZero(item.getName().contains(stringPool[intPool[4]]) ? 1 : 0)
                    || isNotZero(item.getName().toLowerCase().contains(stringPool[intPool[5]]) ? 1 : 0))
                    && isNotZero(item.hasAction(stringPool[intPool[6]]) ? 1 : 0);
        });
        if (isNull(antiVenom)) {
            return intPool[1] != 0;
        }
        antiVenom.interact(stringPool[intPool[1]]);
        this.context.setLastActionTick(this.client.getTickCount());
        return intPool[0] != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static int compareLong(long l, long l2) {
        return l < l2 ? -" ".length() : (l == l2 ? 0 : " ".length());
    }

    private static boolean isNotZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

}
