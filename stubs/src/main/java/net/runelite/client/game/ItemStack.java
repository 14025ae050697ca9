// Stand-in for the game client API, not the client: a stack of items.
package net.runelite.client.game;

import lombok.Getter;

@Getter
public class ItemStack
{
	int id;
	int quantity;
}
