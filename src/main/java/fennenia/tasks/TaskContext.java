package fennenia.tasks;

import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.bankloadouts.EquipmentSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

/**
 * The state of the fight, shared by the tasks and the info box and kept by {@link FenneniaStateTracker},
 * whose reset() sets it up.
 */
@Singleton
public class TaskContext {
    public static final int FENNENIA_AWAKE_ID = 8058;
    public static final int FENNENIA_ASLEEP_ID = 8059;
    /** Fennenia's special attack comes every this many attacks. */
    static final int SPECIAL_EVERY = 7;
    static final int NEVER = Integer.MIN_VALUE / 2;

    public enum Phase {
        NORMAL, ACID, ZOMBIFIED_SPAWN
    }

    @Inject
    private Client client;
    @Inject
    private SquireFenneniaConfig config;

    @Getter
    int lastAttackTick;
    int attackCount;
    int phaseStartTick;
    int lastSpecTick;
    @Getter
    Phase phase;
    @Getter
    boolean lootingEnabled;
    @Getter
    NPC zombifiedSpawn;
    @Getter
    @Setter
    int lastActionTick;
    @Getter
    @Setter
    int lastEatTick;
    /** Where the dodge sent the player, until it stands there. */
    @Getter
    @Setter
    WorldPoint pendingAction;

    /**
     * The nearest Fennenia: awake and alive for true, asleep for false.
     */
    public NPC findTarget(boolean awake) {
        return NPCs.getNearest(npc -> awake
                ? npc.getId() == FENNENIA_AWAKE_ID && !npc.isDead()
                : npc.getId() == FENNENIA_ASLEEP_ID);
    }

    public int getTickCounter() {
        return client.getTickCount() - phaseStartTick;
    }

    public boolean isBusy() {
        return phase != Phase.NORMAL;
    }

    public boolean isZombifiedSpawnActive() {
        return phase == Phase.ZOMBIFIED_SPAWN;
    }

    /**
     * No attack is clicked while the player already attacks Fennenia or a special phase holds.
     */
    public boolean shouldWait() {
        NPC target = findTarget(true);
        return isBusy() || target != null && Players.getLocal().getInteracting() == target;
    }

    /**
     * Ticks since the player last spent special attack energy.
     */
    public int getCooldown() {
        return client.getTickCount() - lastSpecTick;
    }

    /**
     * Fennenia's next attack is its special one.
     */
    public boolean shouldEatEarly() {
        return attackCount % SPECIAL_EVERY == SPECIAL_EVERY - 1;
    }

    public EquipmentSetup getGearSetup() {
        return config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup();
    }
}
