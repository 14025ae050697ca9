// Stand-in for the game client API, not the client: walking sets the player's destination.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement
{
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}

	public static void setDestination(WorldPoint point)
	{
		Static.getClient().destination = point;
		Static.getClient().record("setDestination", point);
	}

	public static void walkTo(WorldPoint point)
	{
		Static.getClient().destination = point;
		Static.getClient().record("walkTo", point);
	}
}
