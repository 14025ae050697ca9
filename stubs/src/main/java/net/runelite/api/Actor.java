// Stand-in for the game client API, not the client: a player or NPC of the world.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor
{
	public String name;
	public WorldPoint location = new WorldPoint(0, 0, 0);
	public int animation = -1;
	/** Index of the NPC this actor interacts with, -1 for none. */
	public int interacting = -1;

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	public int getAnimation()
	{
		return animation;
	}

	public Actor getInteracting()
	{
		return interacting < 0 ? null : Static.getClient().npc(interacting);
	}

	public int distanceTo(Actor other)
	{
		return location.distanceTo(other.getWorldLocation());
	}
}
