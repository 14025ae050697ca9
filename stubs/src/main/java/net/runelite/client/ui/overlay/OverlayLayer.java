// Stand-in for the game client API, not the client: where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE
}
