// Stand-in for the game client API, not the client: the combat style of some weapons, by item id.
package com.openosrs.client.util;

import java.util.Map;

public class WeaponMap
{
	public static final Map<Integer, WeaponStyle> StyleMap = Map.of(
		9185, WeaponStyle.RANGE,
		11785, WeaponStyle.RANGE,
		21012, WeaponStyle.RANGE,
		12926, WeaponStyle.RANGE);
}
