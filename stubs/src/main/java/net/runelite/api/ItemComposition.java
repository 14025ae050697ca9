// Stand-in for the game client API, not the client: an item's definition, with its price.
package net.runelite.api;

public class ItemComposition
{
	public String name;
	public String[] actions;
	public int price;
	public boolean tradable = true;

	public String getName()
	{
		return name;
	}

	public String[] getInventoryActions()
	{
		return actions;
	}
}
