package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

/**
 * Steps off the tile a fireball is headed for, and walks a lane clear of acid pools.
 */
@TaskDesc(name = "Dodging attacks", priority = 60, blocking = true)
public class DodgeAttacksTask extends FenneniaTask {
    private static final int STEP = 2;
    /** How far the acid lane reaches to each side of the player. */
    private static final int LANE_REACH = 5;

    private List<WorldPoint> lane;

    @Inject
    protected DodgeAttacksTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean shouldAct() {
        WorldPoint here = client.getLocalPlayer().getWorldLocation();
        Set<WorldPoint> pools = TileObjects.getAll(FightConstants.ACID_POOL_ID).stream()
                .map(TileObject::getWorldLocation)
                .collect(Collectors.toSet());
        TileOverlay overlay = plugin.getOverlay();
        if (pools.isEmpty()) {
            lane = null;
            overlay.setRedTiles(null);
            overlay.setGreenTiles(null);
        }
        List<ProjectileInfo> fireballs = services.getProjectiles().stream()
                .filter(info -> info.getProjectile().getId() == FightConstants.FIREBALL_PROJECTILE_ID)
                .collect(Collectors.toList());
        if (!fireballs.isEmpty()) {
            // Hold the other tasks until the fireball lands
            if (context.getPendingAction() == null && fireballs.stream().anyMatch(info -> info.getPosition().equals(here))) {
                WorldPoint aside = here.dx(STEP);
                Movement.setDestination(aside);
                context.setPendingAction(aside);
            }
            return true;
        }
        if (pools.isEmpty()) {
            return false;
        }

        if (lane == null || !lane.contains(here) || lane.stream().anyMatch(pools::contains)) {
            lane = laneThrough(here, pools);
        }
        overlay.setRedTiles(pools);
        overlay.setGreenTiles(new HashSet<>(lane));

        WorldPoint first = lane.get(0);
        WorldPoint last = lane.get(lane.size() - 1);
        WorldPoint heading = services.getSafeSpot();
        if (!heading.equals(here) && (heading.equals(first) || heading.equals(last))) {
            return true;
        }
        WorldPoint end = here.distanceTo(first) >= here.distanceTo(last) ? first : last;
        if (!end.equals(here)) {
            Movement.setDestination(end);
        }
        return true;
    }

    /**
     * The free tiles west and east of the player, in a row through its tile.
     */
    private List<WorldPoint> laneThrough(WorldPoint here, Set<WorldPoint> pools) {
        List<WorldPoint> tiles = new ArrayList<>(List.of(here));
        for (int dx = -1; dx >= -LANE_REACH && !pools.contains(here.dx(dx)); dx--) {
            tiles.add(0, here.dx(dx));
        }
        for (int dx = 1; dx <= LANE_REACH && !pools.contains(here.dx(dx)); dx++) {
            tiles.add(here.dx(dx));
        }
        return tiles;
    }
}
