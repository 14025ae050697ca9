// Stand-in for the game client API, not the client: a spell.
package net.unethicalite.api.magic;

public interface Spell
{
	boolean canCast();
}
