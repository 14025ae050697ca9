// Stand-in for the Squire API, not the client: runs the tasks each tick, highest priority first.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;
import java.util.List;
import lombok.Getter;

public class TaskManager
{
	@Getter
	private final List<Task> tasks;
	/** The name of the last task that acted this tick, or null. */
	@Getter
	private String currentTask;
	private boolean stopped;

	public TaskManager(List<Task> tasks)
	{
		this.tasks = tasks;
	}

	public void stop()
	{
		stopped = true;
	}

	/** A task that throws is logged and the next one runs; a blocking task that acts ends the tick. */
	public void run()
	{
		currentTask = null;
		for (Task task : stopped ? List.<Task>of() : tasks)
		{
			TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
			try
			{
				if (task.run())
				{
					currentTask = desc.name();
					if (desc.blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.info(desc.name() + " threw " + e);
			}
		}
	}
}
