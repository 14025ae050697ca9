// Stand-in for the Squire API, not the client: a plug-in made of tasks, which the host starts and ticks.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.inject.Inject;
import lombok.Getter;
import lombok.Setter;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Inject
	private EventBus eventBus;
	@Getter
	private Instant started;
	@Getter
	private TaskManager manager;
	@Getter
	@Setter
	private boolean paintDisabled;
	@Setter
	private boolean debugOverlaysDisabled;
	private final List<Object> subscribers = new ArrayList<>();

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	public boolean debugOverlaysDisabled()
	{
		return debugOverlaysDisabled;
	}

	public void start()
	{
		started = Instant.now();
		List<Task> tasks = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			tasks.add((Task) injector.getInstance(type));
		}
		tasks.sort(Comparator.comparingInt((Task t) -> t.getClass().getAnnotation(TaskDesc.class).priority()).reversed());
		manager = new TaskManager(tasks);
		subscribers.add(this);
		tasks.stream().filter(t -> t.getClass().getAnnotation(TaskDesc.class).register()).forEach(subscribers::add);
		subscribers.forEach(eventBus::register);
		onStart();
	}

	public void stop()
	{
		onStop();
		subscribers.forEach(eventBus::unregister);
		subscribers.clear();
		manager.stop();
	}

	public void forceStop()
	{
		stop();
	}
}
