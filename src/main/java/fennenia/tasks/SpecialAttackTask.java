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
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Spec", priority = 11)
public class SpecialAttackTask extends FenneniaTask {
    private static String[] strings;

    @Override
    public boolean shouldAct() {
        if (isNull(this.context.findTarget(true))) {
            return false;
        }
        // Hold the special attack while this projectile is in flight
        if (isNotNull(Projectiles.getNearest(new int[] {FightConstants.FIREBALL_PROJECTILE_ID}))) {
            return false;
        }
        if (isNonZero(this.context.isBusy() ? 1 : 0)) {
            return false;
        }
        if (isZero(Combat.isSpecEnabled() ? 1 : 0)
                && !isLessThan(Combat.getSpecEnergy(), 50)) {
            if (isLessThan(this.context.getCooldown(), 375)) {
                return false;
            }
            final Item first = Inventory.getFirst(new int[] {11804, 20370});
            if (isNotNull(first)) {
                if (isNonZero(Inventory.isFull() ? 1 : 0)) {
                    this.helper.interactWithItem();
                    return true;
                }
                first.interact(SpecialAttackTask.strings[0]);
            }
            Combat.toggleSpec();
            return true;
        }
        return false;
    }


    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes("", "");
    }
    @Inject
    protected SpecialAttackTask(final Client client, final TaskContext ctx, final SquireFenneniaConfig config) {
        super(client, ctx, config);
    }



    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLessThan(final int i, final int i1) {
        return i < i1;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    static {
        initStrings();
    }
}
