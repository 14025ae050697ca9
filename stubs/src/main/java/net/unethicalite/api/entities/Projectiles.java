// Stand-in for the game client API, not the client: projectile queries on the world.
package net.unethicalite.api.entities;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		return Entities.nearest(Static.getClient().projectiles, p -> Entities.contains(ids, p.getId()), p -> p.target);
	}
}
