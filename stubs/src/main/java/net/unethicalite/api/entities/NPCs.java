// Stand-in for the game client API, not the client: NPC queries on the world.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Entities.nearest(Static.getClient().npcs, filter, NPC::getWorldLocation);
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(npc -> Entities.contains(ids, npc.getId()));
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> npc.getName() != null && Arrays.asList(names).contains(npc.getName()));
	}
}
