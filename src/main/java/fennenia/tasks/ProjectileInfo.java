package fennenia.tasks;

import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;

public class ProjectileInfo {
    Projectile projectile;
    WorldPoint position;
    int delay;

    public Projectile getProjectile() { return projectile; }
    public int getDelay() { return delay; }
    public WorldPoint getPosition() { return position; }

    public ProjectileInfo(Projectile projectile, int delay, WorldPoint position) {
        this.projectile = projectile;
        this.delay = delay;
        this.position = position;
    }
}
