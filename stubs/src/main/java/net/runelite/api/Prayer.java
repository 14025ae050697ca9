// Stand-in for the game client API, not the client: the prayers.
package net.runelite.api;

public enum Prayer
{
	STEEL_SKIN, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, PROTECT_FROM_MAGIC, EAGLE_EYE, CHIVALRY, PIETY, RIGOUR
}
