// Stand-in for the game client API, not the client: combat state of the world.
package net.unethicalite.api.game;

import java.util.Arrays;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Skills.getLevel(Skill.HITPOINTS) - getCurrentHealth();
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static void toggleSpec()
	{
		var client = Static.getClient();
		// This stub flips the flag at once, so isSpecEnabled() changes on the same call; the real
		// client only clicks the special attack orb, and the flag changes once the game answers.
		client.specEnabled = !client.specEnabled;
		client.record("toggleSpec", client.specEnabled);
	}

	public static boolean isPoisoned()
	{
		return Static.getClient().poisoned;
	}

	public static boolean isVenomed()
	{
		return Static.getClient().venomed;
	}

	public static boolean isAntifired()
	{
		return Static.getClient().antifire;
	}

	public static boolean isSuperAntifired()
	{
		return Static.getClient().superAntifire;
	}

	/** Drinks a carried boosting potion whose boost has fallen below the given percent of what it gives. */
	public static boolean drinkBoostingPotion(int percent)
	{
		for (BoostingPotion potion : BoostingPotion.values())
		{
			var item = Inventory.getFirst(i -> i.getName() != null && i.getName().startsWith(potion.getName()));
			if (item != null && Arrays.stream(potion.getSkills()).anyMatch(skill ->
				(Skills.getBoostedLevel(skill) - Skills.getLevel(skill)) * 100 < potion.getBoostAmount(skill) * percent))
			{
				item.interact("Drink");
				return true;
			}
		}
		return false;
	}
}
