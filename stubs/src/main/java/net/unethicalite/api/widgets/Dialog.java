// Stand-in for the game client API, not the client: the dialog's state; answers are recorded.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isEnterInputOpen()
	{
		return Static.getClient().enterInputOpen;
	}

	public static boolean canContinue()
	{
		return Static.getClient().canContinue;
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().viewingOptions;
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().record("enterAmount", null, amount);
	}

	public static void chooseOption(int index)
	{
		Static.getClient().record("chooseOption", null, index);
	}
}
