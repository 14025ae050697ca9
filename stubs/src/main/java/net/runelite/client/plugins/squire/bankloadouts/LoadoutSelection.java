// Stand-in for the Squire API, not the client: a config value that selects a bank loadout.
package net.runelite.client.plugins.squire.bankloadouts;

public class LoadoutSelection
{
	BankLoadout loadout = new BankLoadout();

	public <T> T selected(Class<T> type)
	{
		return type.cast(loadout);
	}
}
