package fennenia.tasks;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ProjectileMoved;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;

/**
 * Follows the fight through the client's events and keeps {@link TaskContext}'s state.
 */
@Singleton
public class FenneniaStateTracker {
    public static final int ZOMBIFIED_SPAWN_ID = 8063;
    /** The projectile of Fennenia's spawn attack. */
    public static final int SPAWN_PROJECTILE_ID = 1484;

    @Inject
    private Client client;
    @Inject
    private TaskContext context;
    @Inject
    private TaskServices services;

    private boolean awake;
    private int specEnergy;

    public void reset() {
        context.lastAttackTick = 0;
        context.attackCount = 0;
        context.lastSpecTick = TaskContext.NEVER;
        context.lastActionTick = TaskContext.NEVER;
        context.lastEatTick = TaskContext.NEVER;
        context.lootingEnabled = false;
        context.pendingAction = null;
        context.zombifiedSpawn = null;
        setPhase(TaskContext.Phase.NORMAL);
        awake = false;
        specEnergy = Combat.getSpecEnergy();
    }

    private void setPhase(TaskContext.Phase phase) {
        context.phase = phase;
        context.phaseStartTick = client.getTickCount();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        boolean nowAwake = context.findTarget(true) != null;
        if (nowAwake && !awake) {
            // A new kill: the last one's loot may be picked up until the first attack
            context.lootingEnabled = true;
            context.attackCount = 0;
            setPhase(TaskContext.Phase.NORMAL);
        }
        awake = nowAwake;

        int energy = Combat.getSpecEnergy();
        if (energy < specEnergy) {
            context.lastSpecTick = client.getTickCount();
        }
        specEnergy = energy;

        // The dodge is done once the player stands there, or has been sent elsewhere
        if (context.pendingAction != null && (Players.getLocal().getWorldLocation().equals(context.pendingAction)
                || !context.pendingAction.equals(services.getSafeSpot()))) {
            context.pendingAction = null;
        }

        if (context.phase == TaskContext.Phase.ACID && TileObjects.getAll(FightConstants.ACID_POOL_ID).isEmpty()
                && Projectiles.getNearest(FightConstants.ACID_PROJECTILE_ID) == null) {
            setPhase(TaskContext.Phase.NORMAL);
        }

        if (context.phase == TaskContext.Phase.ZOMBIFIED_SPAWN) {
            NPC spawn = NPCs.getNearest(ZOMBIFIED_SPAWN_ID);
            if (spawn == null ? context.zombifiedSpawn != null : spawn.isDead()) {
                setPhase(TaskContext.Phase.NORMAL);
                spawn = null;
            }
            context.zombifiedSpawn = spawn;
        }
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        if (event.getActor() instanceof NPC && event.getActor() == context.findTarget(true)
                && event.getActor().getAnimation() != -1) {
            context.lastAttackTick = client.getTickCount();
            context.attackCount++;
            context.lootingEnabled = false;
        }
    }

    @Subscribe
    public void onProjectileMoved(ProjectileMoved event) {
        int id = event.getProjectile().getId();
        if (id == FightConstants.ACID_PROJECTILE_ID && context.phase != TaskContext.Phase.ACID) {
            setPhase(TaskContext.Phase.ACID);
        } else if (id == SPAWN_PROJECTILE_ID && context.phase != TaskContext.Phase.ZOMBIFIED_SPAWN) {
            setPhase(TaskContext.Phase.ZOMBIFIED_SPAWN);
        }
    }
}
