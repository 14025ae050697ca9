// Stand-in for the Squire API, not the client: the log, one printed line a message.
package gg.normetro.client.util;

import java.io.PrintStream;

public class Log
{
	public static PrintStream out = System.out;

	public static void info(String message)
	{
		out.println(message);
	}
}
