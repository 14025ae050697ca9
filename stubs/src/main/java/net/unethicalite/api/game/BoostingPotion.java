// Stand-in for the game client API, not the client: potions that boost skills, and by how much.
package net.unethicalite.api.game;

import lombok.Getter;
import net.runelite.api.Skill;

@Getter
public enum BoostingPotion
{
	RANGING_POTION("Ranging potion", 4, 10, Skill.RANGED),
	DIVINE_RANGING_POTION("Divine ranging potion", 4, 10, Skill.RANGED),
	SUPER_COMBAT_POTION("Super combat potion", 5, 15, Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE);

	private final String name;
	private final int base;
	private final int percent;
	private final Skill[] skills;

	BoostingPotion(String name, int base, int percent, Skill... skills)
	{
		this.name = name;
		this.base = base;
		this.percent = percent;
		this.skills = skills;
	}

	public int getBoostAmount(Skill skill)
	{
		return base + Skills.getLevel(skill) * percent / 100;
	}
}
