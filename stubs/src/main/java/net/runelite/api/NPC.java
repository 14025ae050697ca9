// Stand-in for the game client API, not the client: an NPC of the world.
package net.runelite.api;

import java.util.Arrays;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.client.Static;

public class NPC extends Actor
{
	public int index;
	public int id;
	public int size = 1;
	public boolean dead;
	public int healthRatio = -1;
	public int healthScale = -1;
	public int actionFrame;
	public String[] actions = {};

	public int getId()
	{
		return id;
	}

	public boolean isDead()
	{
		return dead;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public int getHealthScale()
	{
		return healthScale;
	}

	public int getActionFrame()
	{
		return actionFrame;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location.getX(), location.getY(), size, size, location.getPlane());
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(actions).anyMatch(Arrays.asList(names)::contains);
	}

	/**
	 * Only records the act, whereas the real client sends the action to the game.
	 */
	public void interact(String action)
	{
		Static.getClient().record("interact", this, action);
	}

	@Override
	public String toString()
	{
		return "npc:" + id;
	}
}
