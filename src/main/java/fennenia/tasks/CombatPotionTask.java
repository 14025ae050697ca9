package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking Combat Potion", priority = 109)
public class CombatPotionTask extends FenneniaTask {
    private static final int FENNENIA_FIREBALL_PROJECTILE_ID = 1481;

    @Inject
    protected CombatPotionTask(
            Client client,
            TaskContext ctx,
            SquireFenneniaConfig config
    ) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        final Projectile fireProjectile = Projectiles.getNearest(FENNENIA_FIREBALL_PROJECTILE_ID);
        if (fireProjectile != null)
            return false;

        context.setLastActionTick(client.getTickCount()); // record the action tick
        return Combat.drinkBoostingPotion(90); // Drink a boosting potion
    }
}
