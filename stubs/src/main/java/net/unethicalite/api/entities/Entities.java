// Stand-in for the game client API, not the client: the nearest of the world's entities to the local player.
package net.unethicalite.api.entities;

import java.util.Collection;
import java.util.Comparator;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

class Entities
{
	static <T> T nearest(Collection<T> all, Predicate<? super T> filter, Function<T, WorldPoint> where)
	{
		return nearest(all, filter, where, Static.getClient().getLocalPlayer().getWorldLocation());
	}

	static <T> T nearest(Collection<T> all, Predicate<? super T> filter, Function<T, WorldPoint> where, WorldPoint from)
	{
		return all.stream().filter(filter).min(Comparator.comparingInt(t -> from.distanceTo(where.apply(t)))).orElse(null);
	}

	static boolean contains(int[] ids, int id)
	{
		for (int i : ids)
		{
			if (i == id)
			{
				return true;
			}
		}
		return false;
	}
}
