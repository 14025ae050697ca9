// Stand-in for the game client API, not the client: the overlays, drawn by the host every tick.
package net.runelite.client.ui.overlay;

import gg.normetro.client.util.Log;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.inject.Singleton;

@Singleton
public class OverlayManager
{
	private final List<Overlay> overlays = new ArrayList<>();

	public boolean add(Overlay overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** Draws every overlay; one that throws is logged and the others are still drawn. */
	public void render(Graphics2D graphics)
	{
		for (Overlay overlay : overlays)
		{
			try
			{
				if (overlay instanceof OverlayPanel)
				{
					((OverlayPanel) overlay).panelComponent.getChildren().clear();
				}
				overlay.render(graphics);
			}
			catch (RuntimeException e)
			{
				Log.info(overlay.getClass().getSimpleName() + " threw " + e);
			}
		}
	}

	/** The lines that the panels hold from their last drawing. */
	public List<String> panelLines()
	{
		return overlays.stream().filter(OverlayPanel.class::isInstance)
			.flatMap(o -> ((OverlayPanel) o).panelComponent.getChildren().stream())
			.map(String::valueOf).collect(Collectors.toList());
	}
}
