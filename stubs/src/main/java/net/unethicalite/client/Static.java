// Stand-in for the game client API, not the client: the way to the client (here the world) from anywhere.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
	private static Client client;

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client world)
	{
		client = world;
	}
}
