// Stand-in for the game client API, not the client: equips a gear setup (recorded only).
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Gear
{
	public static void swapTo(int... ids)
	{
		Static.getClient().record("swapTo", ids);
	}
}
