// Stand-in for the game client API, not the client: an item lying on the floor.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem
{
	public int id;
	public int quantity = 1;
	public WorldPoint location;

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public String getName()
	{
		var composition = Static.getClient().getItemComposition(id);
		return composition == null ? null : composition.getName();
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact", this, action);
	}

	@Override
	public String toString()
	{
		return "tileitem:" + id;
	}
}
