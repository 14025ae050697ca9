// Stand-in for the Squire API, not the client: a task, run once a tick; true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	public abstract boolean run();

	/** Waits the given milliseconds on the client thread; game ticks do not pass meanwhile. */
	protected void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
