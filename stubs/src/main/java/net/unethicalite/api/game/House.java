// Stand-in for the game client API, not the client: the player-owned house of the world.
package net.unethicalite.api.game;

import com.openosrs.client.game.WorldLocation;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class House
{
	public static boolean isInside()
	{
		return Static.getClient().insideHouse;
	}

	public static WorldLocation getHouseLocation()
	{
		return Static.getClient().houseLocation;
	}

	private static TileObject named(String part)
	{
		return !isInside() ? null : TileObjects.getNearest(o -> o.getName() != null && o.getName().toLowerCase().contains(part));
	}

	public static TileObject getJewelryBox()
	{
		return named("jewellery box");
	}

	public static boolean isPoolDrinkUseful()
	{
		return named("pool") != null && (Combat.getMissingHealth() > 0 || Combat.getSpecEnergy() < 100
			|| Skills.getBoostedLevel(Skill.PRAYER) < Skills.getLevel(Skill.PRAYER));
	}

	public static boolean drinkFromPool()
	{
		var pool = named("pool");
		if (pool == null)
		{
			return false;
		}
		pool.interact("Drink");
		return true;
	}
}
