// Stand-in for the game client API, not the client: casts a spell (recorded).
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic
{
	public static void cast(Spell spell, Object target)
	{
		Static.getClient().record("cast", target, spell);
	}
}
