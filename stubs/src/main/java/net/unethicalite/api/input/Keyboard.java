// Stand-in for the game client API, not the client: key presses (recorded).
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard
{
	public static void type(int key)
	{
		Static.getClient().record("type", key);
	}

	public static void type(char key)
	{
		Static.getClient().record("type", key);
	}
}
