// Stand-in for the game client API, not the client: the client's side bar; nothing uses it here.
package net.runelite.client.ui;

public class ClientToolbar
{
}
