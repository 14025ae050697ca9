// Stand-in for the game client API, not the client: the rune pouch and its slots.
package net.unethicalite.api.magic;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class RunePouch
{
	public static final int POUCH_ID = 12791;

	public static boolean hasPouch()
	{
		return Inventory.contains(POUCH_ID);
	}

	public enum RuneSlot
	{
		FIRST, SECOND, THIRD, FOURTH;

		public int getQuantity()
		{
			return Static.getClient().runePouch[ordinal()];
		}
	}
}
