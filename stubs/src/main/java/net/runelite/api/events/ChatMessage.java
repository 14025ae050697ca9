// Stand-in for the game client API, not the client: the ChatMessage event.
package net.runelite.api.events;

import lombok.Getter;

@Getter
public class ChatMessage
{
	String message;
}
