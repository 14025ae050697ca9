// Stand-in for the Squire API, not the client: withdraws what a loadout lacks, its equipment too, from the bank to the inventory.
package net.runelite.client.plugins.squire;

import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		var client = Static.getClient();
		client.record("withdrawWithRetries", loadout, retries);
		for (Item wanted : loadout.getInventory())
		{
			int missing = wanted.getQuantity() - Inventory.getCount(wanted.getId());
			for (Item banked : client.bank)
			{
				if (banked.getId() == wanted.getId() && missing > 0)
				{
					int moved = Math.min(missing, banked.getQuantity());
					banked.quantity -= moved;
					missing -= moved;
					client.inventory.add(new Item(banked.getId(), moved));
				}
			}
			client.bank.removeIf(item -> item.getQuantity() <= 0);
		}
		for (int id : loadout.getEquipmentSetup().getIds())
		{
			var banked = client.bank.stream().filter(item -> item.getId() == id).findFirst();
			if (!Equipment.contains(id) && !Inventory.contains(id) && banked.isPresent())
			{
				banked.get().quantity--;
				client.bank.removeIf(item -> item.getQuantity() <= 0);
				client.inventory.add(new Item(id, 1));
			}
		}
		return !loadout.needsToBank();
	}
}
