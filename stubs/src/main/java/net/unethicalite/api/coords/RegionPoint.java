// Stand-in for the game client API, not the client: a tile given by its region and its place in it.
package net.unethicalite.api.coords;

import lombok.Value;
import net.runelite.api.coords.WorldPoint;

@Value
public class RegionPoint
{
	int region;
	int x;
	int y;
	int plane;

	public WorldPoint toWorld()
	{
		return new WorldPoint(((region >> 8) << 6) + x, ((region & 0xff) << 6) + y, plane);
	}
}
