package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to original safe spot", priority = 25, blocking = true)
public class WalkToSafeSpotTask extends FenneniaTask {
    private static final int FENNENIA_ID;

    @Inject
    protected WalkToSafeSpotTask(final Client client, final TaskContext ctx, final SquireFenneniaConfig config) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        final NPC nearest = NPCs.getNearest(new int[] {FENNENIA_ID});
        if (isNull(nearest)) {
            return false;
        }
        // The spot six tiles south of the centre of the NPC's area
        final WorldPoint safeSpot = nearest.getWorldArea().getCenter().dy(-6);
        if (isNonZero(this.services.getSafeSpot().equals(safeSpot) ? 1 : 0)) {
            return false;
        }
        Movement.setDestination(safeSpot);
        return true;
    }


    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        FENNENIA_ID = 8058;
    }
}
