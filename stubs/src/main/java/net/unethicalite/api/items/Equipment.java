// Stand-in for the game client API, not the client: the worn equipment.
package net.unethicalite.api.items;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().equipment.get(slot);
	}

	public static boolean contains(int id)
	{
		return Static.getClient().equipment.values().stream().anyMatch(i -> i.getId() == id);
	}
}
