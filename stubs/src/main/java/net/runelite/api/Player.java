// Stand-in for the game client API, not the client: the local player.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Player extends Actor
{
	public boolean isMoving()
	{
		var destination = Static.getClient().destination;
		return destination != null && !destination.equals(location);
	}

	public boolean isIdle()
	{
		return !isMoving() && animation == -1 && getInteracting() == null;
	}

	@Override
	public String toString()
	{
		return "player";
	}
}
