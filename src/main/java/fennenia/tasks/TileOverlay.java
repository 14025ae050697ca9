package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Set;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class TileOverlay extends Overlay {

	@Inject
	SquireFenneniaConfig config;

	private final SquireFenneniaPlugin plugin;

	private Set<WorldPoint> redTiles;
	private Set<WorldPoint> greenTiles;

	@Inject
	public TileOverlay(final SquireFenneniaConfig config, final SquireFenneniaPlugin plugin) {
		this.config = config;
		this.plugin = plugin;
		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);
	}

	public void setRedTiles(final Set<WorldPoint> s) {
		this.redTiles = s;
	}

	public void setGreenTiles(final Set<WorldPoint> s) {
		this.greenTiles = s;
	}

	@Override
	public Dimension render(final Graphics2D graphics) {
		if (plugin.debugOverlaysDisabled()) {
			return null;
		}

		if (!Static.getClient().isInInstancedRegion()) {
			return null;
		}

		final var g = greenTiles == null ? Set.<WorldPoint>of() : greenTiles;
		renderTiles(g, graphics, Color.GREEN);

		final var r = redTiles == null ? Set.<WorldPoint>of() : redTiles;
		renderTiles(r, graphics, Color.RED);

		renderDestination(graphics, Color.CYAN);
		return null;
	}

	public void renderTiles(Set<WorldPoint> tileSet, final Graphics2D graphics, final Color color) {
		for (var t : tileSet) {
			final var localTarget = LocalPoint.fromWorld(Static.getClient(), t);
			if (localTarget == null) {
				continue;
			}

			final var poly = Perspective.getCanvasTilePoly(Static.getClient(), localTarget);
			if (poly == null) {
				continue;
			}
			OverlayUtil.renderPolygon(graphics, poly, color);
		}
	}

	public void renderDestination(final Graphics2D graphics, final Color color) {
		var localDest = Static.getClient().getLocalDestinationLocation();
		if (localDest != null) {
			Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), localDest);
			if (poly != null) {
				OverlayUtil.renderPolygon(graphics, poly, color, color, new BasicStroke(1.0f));
			}
		}
	}
}
