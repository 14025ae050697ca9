// Stand-in for the game client API, not the client: short forms of large amounts (1.5K, 2.3M).
package net.runelite.client.util;

public class QuantityFormatter
{
	private static final String[] SUFFIXES = {"", "K", "M", "B"};

	public static String quantityToRSDecimalStack(int quantity)
	{
		double value = quantity;
		int i = 0;
		while (Math.abs(value) >= 1000 && i < SUFFIXES.length - 1)
		{
			value /= 1000;
			i++;
		}
		String text = String.valueOf(Math.floor(value * 10) / 10);
		return i == 0 ? String.valueOf(quantity) : text.replaceAll("\\.0$", "") + SUFFIXES[i];
	}
}
