// Stand-in for the game client API, not the client: an object of the scene (a pool, a portal, ...).
package net.runelite.api;

import java.util.Arrays;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject
{
	public int id;
	public String name;
	public WorldPoint location;
	public String[] actions = {};

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(actions).anyMatch(Arrays.asList(names)::contains);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact", this, action);
	}

	@Override
	public String toString()
	{
		return "object:" + id;
	}
}
