// Stand-in for the game client API, not the client: the active prayers.
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static boolean anyActive()
	{
		return !Static.getClient().activePrayers.isEmpty();
	}

	public static void disableAll()
	{
		Static.getClient().activePrayers = new ArrayList<>();
		Static.getClient().record("disableAllPrayers", null);
	}

	public static void flick(List<Prayer> prayers)
	{
		Static.getClient().activePrayers = new ArrayList<>(prayers);
		Static.getClient().record("flick", prayers);
	}
}
