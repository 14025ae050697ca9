// Stand-in for the game client API, not the client: the client's state.
package net.runelite.api;

public enum GameState
{
	LOGGED_IN, LOADING
}
