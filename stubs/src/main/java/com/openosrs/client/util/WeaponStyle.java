// Stand-in for the game client API, not the client: combat styles of weapons.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE, RANGE
}
