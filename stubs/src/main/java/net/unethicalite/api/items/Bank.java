// Stand-in for the game client API, not the client: the bank's state.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Bank
{
	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return Static.getClient().bankPinOpen;
	}

	public static void close()
	{
		Static.getClient().bankOpen = false;
		Static.getClient().record("closeBank", null);
	}
}
