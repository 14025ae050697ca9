// Stand-in for the game client API, not the client: the GameTick event.
package net.runelite.api.events;

public class GameTick
{
}
