// Stand-in for the game client API, not the client: the HitsplatApplied event.
package net.runelite.api.events;

import net.runelite.api.Actor;
import lombok.Getter;

@Getter
public class HitsplatApplied
{
	Actor actor;
}
