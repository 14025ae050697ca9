// Stand-in for the game client API, not the client: teleports into the house (recorded).
package net.unethicalite.api.movement.pathfinder;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public class TeleportLoader
{
	public static final int HOUSE_TABLET = 8013;

	public static boolean canEnterHouse()
	{
		return Inventory.contains(HOUSE_TABLET) || SpellBook.Standard.TELEPORT_TO_HOUSE.canCast();
	}

	public static void enterHouse()
	{
		Static.getClient().record("enterHouse", null);
	}
}
