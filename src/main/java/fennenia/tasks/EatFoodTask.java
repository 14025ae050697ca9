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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eat", priority = 110)
public class EatFoodTask extends FenneniaTask {
    private static final int FENNENIA_FIREBALL_PROJECTILE_ID = 1481;
    private static final int TICKS_BETWEEN_FOOD = 3;

    @Inject
    protected EatFoodTask(
            Client client,
            TaskContext ctx,
            SquireFenneniaConfig config
    ) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        if (context.findTarget(true) == null)
            return false; // nothing to act on

        if (Math.abs(client.getTickCount() - context.getLastEatTick()) < TICKS_BETWEEN_FOOD)
            return false; // not enough delay between last eat

        final Projectile fireProjectile = Projectiles.getNearest(FENNENIA_FIREBALL_PROJECTILE_ID);
        if (fireProjectile != null)
            return false; // Don't eat while a fireball projectile is in flight

        final Item food = Inventory.getFirst(x -> x.hasAction(s -> strings[1].equals(s)));
        if (food == null)
            return false; // No food, don't do anything

        if (context.getPendingAction() != null)
            return false; // another action is pending

        // when flagged, raise the eat threshold halfway towards the hitpoints level
        int level = Skills.getLevel(Skill.HITPOINTS);
        int eatAtHp = config.eatAtHP();
        int hpAboveEatAt = level - eatAtHp;
        if (context.shouldEatEarly())
            eatAtHp += (hpAboveEatAt / 2);

        if (Combat.getCurrentHealth() <= eatAtHp) {
            food.interact(strings[0]);
            context.setLastActionTick(client.getTickCount());
            context.setLastEatTick(client.getTickCount());
            return true;
        }
        return false;
    }

    // String table, decrypted when the class is loaded
    private static int[] ints;
    private static String[] strings;
    static { initInts(); initStrings(); }
    private static String decryptDes(String encrypted, String key2) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key2.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
            Cipher d = Cipher.getInstance("DES");
            d.init(ints[4], key);
            return new String(d.doFinal(Base64.getDecoder().decode((encrypted.getBytes(StandardCharsets.UTF_8)))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initInts() {
        ints = new int[6];
        ints[0] = 1;
        ints[1] = 0;
        ints[2] = 3;
        ints[3] = 1481;
        ints[4] = 2;
        ints[5] = 8;
    }
    private static void initStrings() {
        strings = new String[ints[4]];
        strings[ints[1]] = decryptDes("", "");
        strings[ints[0]] = decryptDes("", "");
    }
}
