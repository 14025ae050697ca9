// Stand-in for the game client API, not the client: a projectile in flight.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile
{
	public int id;
	public int remainingCycles;
	/** The tile it lands on. */
	public WorldPoint target;

	public int getId()
	{
		return id;
	}

	public int getRemainingCycles()
	{
		return remainingCycles;
	}
}
