// Stand-in for the game client API, not the client: a point of the scene, 128 units a tile.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class LocalPoint
{
	int x;
	int y;

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		return point.getPlane() != client.getPlane() ? null : new LocalPoint((point.getX() << 7) + 64, (point.getY() << 7) + 64);
	}
}
