// Stand-in for the game client API, not the client: the AnimationChanged event.
package net.runelite.api.events;

import net.runelite.api.Actor;
import lombok.Getter;

@Getter
public class AnimationChanged
{
	Actor actor;
}
