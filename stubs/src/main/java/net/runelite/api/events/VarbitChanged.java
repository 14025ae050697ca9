// Stand-in for the game client API, not the client: the VarbitChanged event.
package net.runelite.api.events;

import lombok.Getter;

@Getter
public class VarbitChanged
{
	int varpId;
}
