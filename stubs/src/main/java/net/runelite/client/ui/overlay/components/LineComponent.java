// Stand-in for the game client API, not the client: a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public String toString()
	{
		return left + " | " + right;
	}
}
