// Stand-in for the game client API, not the client: a line of a panel.
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity
{
}
