// Stand-in for the Squire API, not the client: a bank loadout, the items to carry and to wear.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lombok.Getter;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	@Getter
	List<Item> inventory = new ArrayList<>();
	@Getter
	EquipmentSetup equipmentSetup = new EquipmentSetup();

	/** Some of the loadout is neither carried nor worn. */
	public boolean needsToBank()
	{
		return inventory.stream().anyMatch(item -> Inventory.getCount(item.getId()) < item.getQuantity())
			|| Arrays.stream(equipmentSetup.ids).anyMatch(id -> !Equipment.contains(id) && !Inventory.contains(id));
	}

	@Override
	public String toString()
	{
		return "loadout";
	}
}
