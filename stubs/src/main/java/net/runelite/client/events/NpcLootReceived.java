// Stand-in for the game client API, not the client: the NpcLootReceived event.
package net.runelite.client.events;

import java.util.List;
import lombok.Getter;
import net.runelite.client.game.ItemStack;

@Getter
public class NpcLootReceived
{
	List<ItemStack> items;
}
