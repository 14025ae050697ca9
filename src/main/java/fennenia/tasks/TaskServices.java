package fennenia.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

/**
 * Keeps the projectiles headed for the player and the spot the player holds.
 */
@Singleton
public class TaskServices {
    private static final int CYCLES_PER_TICK = 30;

    @Inject
    private Client client;

    private final List<ProjectileInfo> projectiles = new ArrayList<>();

    public List<ProjectileInfo> getProjectiles() {
        return projectiles;
    }

    void track(Projectile projectile, LocalPoint position) {
        projectiles.removeIf(info -> info.getProjectile() == projectile);
        int ticks = (projectile.getRemainingCycles() + CYCLES_PER_TICK - 1) / CYCLES_PER_TICK;
        projectiles.add(new ProjectileInfo(projectile, ticks, WorldPoint.fromLocal(client, position)));
    }

    /**
     * A tick has passed: the projectiles that have landed are dropped.
     */
    void dropLanded() {
        projectiles.removeIf(info -> --info.delay < 0);
    }

    /**
     * The tile the player was sent to, or else the one it stands on.
     */
    public WorldPoint getSafeSpot() {
        LocalPoint destination = client.getLocalDestinationLocation();
        return destination != null
                ? WorldPoint.fromLocal(client, destination)
                : client.getLocalPlayer().getWorldLocation();
    }
}
