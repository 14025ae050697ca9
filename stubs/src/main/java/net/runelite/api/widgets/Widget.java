// Stand-in for the game client API, not the client: a visible interface component.
package net.runelite.api.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.unethicalite.client.Static;

public class Widget
{
	public int group;
	public int child;
	public boolean hidden;
	public String[] actions = {};
	public List<Widget> children = new ArrayList<>();

	/**
	 * Gives an empty array when no children are set, where RuneLite's client can return null.
	 */
	public Widget[] getChildren()
	{
		return children.toArray(new Widget[0]);
	}

	public boolean hasAction(String action)
	{
		return Arrays.asList(actions).contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact", this, action);
	}

	@Override
	public String toString()
	{
		return "widget:" + group + "." + child;
	}
}
