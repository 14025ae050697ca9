// Stand-in for the game client API, not the client: a box of lines, drawn as text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent
{
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);
	@Getter
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();

	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = 16;
		var size = new Dimension(preferredSize.width, border.y + border.height + children.size() * lineHeight);
		graphics.setColor(new Color(70, 61, 50, 156));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		for (int i = 0; i < children.size(); i++)
		{
			// Each child is drawn as its toString text at a fixed 16-pixel step, whereas
			// RuneLite's panel has each child render and lay itself out.
			graphics.drawString(String.valueOf(children.get(i)), border.x, border.y + (i + 1) * lineHeight);
		}
		return size;
	}
}
