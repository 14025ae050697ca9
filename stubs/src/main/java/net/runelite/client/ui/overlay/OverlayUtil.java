// Stand-in for the game client API, not the client: draws tile outlines.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class OverlayUtil
{
	public static void renderPolygon(Graphics2D graphics, Polygon poly, Color color)
	{
		renderPolygon(graphics, poly, color, new Color(color.getRed(), color.getGreen(), color.getBlue(), 50), new BasicStroke(2));
	}

	public static void renderPolygon(Graphics2D graphics, Polygon poly, Color color, Color fillColor, Stroke stroke)
	{
		graphics.setColor(fillColor);
		graphics.fill(poly);
		graphics.setColor(color);
		// The stroke stays set on the graphics afterwards, whereas RuneLite's version puts the
		// previous stroke back.
		graphics.setStroke(stroke);
		graphics.draw(poly);
	}
}
