// Stand-in for the game client API, not the client: a top-down view, the local player at the centre.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective
{
	public static final int TILE_PIXELS = 16;
	public static final int CANVAS_SIZE = 512;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		WorldPoint tile = WorldPoint.fromLocal(client, point);
		WorldPoint centre = client.getLocalPlayer().getWorldLocation();
		int x = CANVAS_SIZE / 2 + (tile.getX() - centre.getX()) * TILE_PIXELS;
		int y = CANVAS_SIZE / 2 - (tile.getY() - centre.getY() + 1) * TILE_PIXELS;
		if (x < 0 || y < 0 || x >= CANVAS_SIZE || y >= CANVAS_SIZE)
		{
			return null;
		}
		int s = TILE_PIXELS - 1;
		return new Polygon(new int[]{x, x + s, x + s, x}, new int[]{y, y, y + s, y + s}, 4);
	}
}
