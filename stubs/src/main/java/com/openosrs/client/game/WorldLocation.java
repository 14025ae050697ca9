// Stand-in for the game client API, not the client: named places of the world.
package com.openosrs.client.game;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import lombok.Getter;
import net.runelite.api.coords.WorldArea;

public enum WorldLocation
{
	FEROX_ENCLAVE(new WorldArea(3123, 3618, 33, 29, 0)),
	RELLEKKA_POH_PORTAL(new WorldArea(2668, 3628, 6, 6, 0));

	@Getter
	private final WorldArea worldArea;

	WorldLocation(WorldArea worldArea)
	{
		this.worldArea = worldArea;
	}

	/** The map regions that the area covers. */
	public List<Integer> getRegionIds()
	{
		WorldArea a = worldArea;
		return IntStream.rangeClosed(a.getX() >> 6, (a.getX() + a.getWidth() - 1) >> 6).boxed()
			.flatMap(rx -> IntStream.rangeClosed(a.getY() >> 6, (a.getY() + a.getHeight() - 1) >> 6).mapToObj(ry -> rx << 8 | ry))
			.collect(Collectors.toList());
	}
}
