// Stand-in for the game client API, not the client: the spells the plug-in casts; runes are not counted here.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook
{
	public enum Standard implements Spell
	{
		TELEPORT_TO_HOUSE(40, 218 << 16 | 31),
		CRUMBLE_UNDEAD(39, 218 << 16 | 36),
		HIGH_LEVEL_ALCHEMY(55, 218 << 16 | 44);

		private final int level;
		private final int widget;

		Standard(int level, int widget)
		{
			this.level = level;
			this.widget = widget;
		}

		public int getWidget()
		{
			return widget;
		}

		@Override
		public boolean canCast()
		{
			return Skills.getBoostedLevel(Skill.MAGIC) >= level;
		}
	}
}
