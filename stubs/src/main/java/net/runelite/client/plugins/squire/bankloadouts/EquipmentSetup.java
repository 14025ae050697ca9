// Stand-in for the Squire API, not the client: the equipment of a bank loadout.
package net.runelite.client.plugins.squire.bankloadouts;

public class EquipmentSetup
{
	int[] ids = {};

	public int[] getIds()
	{
		return ids;
	}
}
