// Stand-in for the game client API, not the client: an item in the inventory, equipment or bank.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public class Item
{
	public int id;
	public int quantity = 1;

	public Item()
	{
	}

	public Item(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	private ItemComposition composition()
	{
		var composition = Static.getClient().getItemComposition(id);
		return composition == null ? new ItemComposition() : composition;
	}

	public String getName()
	{
		return composition().getName();
	}

	public boolean isTradable()
	{
		return composition().tradable;
	}

	public boolean hasAction(Predicate<String> filter)
	{
		var actions = composition().getInventoryActions();
		return actions != null && Arrays.stream(actions).anyMatch(filter);
	}

	public boolean hasAction(String... names)
	{
		return hasAction(Arrays.asList(names)::contains);
	}

	/**
	 * Only records the act, whereas the real client sends the action to the game.
	 */
	public void interact(String action)
	{
		Static.getClient().record("interact", this, action);
	}

	public void useOn(Item target)
	{
		Static.getClient().record("useOn", this, target);
	}

	@Override
	public String toString()
	{
		return "item:" + id;
	}
}
