// Stand-in for the game client API, not the client: the ProjectileMoved event.
package net.runelite.api.events;

import lombok.Getter;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.unethicalite.client.Static;

public class ProjectileMoved
{
	@Getter
	Projectile projectile;

	/** Where the projectile lands. */
	public LocalPoint getPosition()
	{
		return LocalPoint.fromWorld(Static.getClient(), projectile.target);
	}
}
