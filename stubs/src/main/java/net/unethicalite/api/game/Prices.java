// Stand-in for the game client API, not the client: item prices, from the world's item definitions.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Prices
{
	public static int getItemPrice(int id)
	{
		var composition = Static.getClient().getItemComposition(id);
		return composition == null ? 0 : composition.price;
	}
}
