/*
 * Drives the Fennenia plug-in through scripted JSON scenarios with Play, then checks what it did.
 * The checks cover startup, tick handling and shutdown, loot value, chat handling and the info
 * box. Each test reads plug-in state or the launcher's printed log, which holds logged exceptions
 * and the task that acted in each tick.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Play.START;
import static standin.Play.at;

import fennenia.tasks.TaskServices;
import gg.normetro.client.plugins.fw.TaskDesc;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;
import standin.Play;

class SquireFenneniaPluginTest
{
	/**
	 * One projectile that lands on START's player tile. The ProjectileMoved event refers to it by
	 * its position, 0, in the projectile list.
	 */
	private static final String FIREBALL = "'projectiles': [{'id': 1481, 'remainingCycles': 90, 'target': " + at(3139, 3632) + "}], "
		+ "'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}]";

	@Test
	void startsWithItsTasksOverlaysAndListenersAndStops() throws Exception
	{
		// Uses start rather than play, so the plug-in is set up but no tick has run before the
		// first checks.
		var play = Play.start("", START, "{" + FIREBALL + "}", "{" + FIREBALL + "}");
		var plugin = play.host.plugin;
		var priorities = plugin.getManager().getTasks().stream()
			.map(task -> task.getClass().getAnnotation(TaskDesc.class).priority()).collect(Collectors.toList());
		// Counts task classes, not task instances, so this number changes whenever a task class is
		// added or removed.
		assertEquals(27, plugin.getManager().getTasks().stream().map(Object::getClass).distinct().count());
		// Priorities must be in descending order, as SquirePlugin.start sorts them, because
		// TaskManager runs tasks in list order.
		assertEquals(priorities.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList()), priorities);
		var overlays = play.host.injector.getInstance(OverlayManager.class).getOverlays();
		assertEquals(2, overlays.size());
		assertTrue(overlays.contains(plugin.getOverlay()));
		assertTrue(plugin.isRunning());

		// Two ProjectileMoved events for the same projectile still leave exactly one tracked
		// entry.
		play.host.tick();
		play.host.tick();
		var projectiles = play.host.injector.getInstance(TaskServices.class).getProjectiles();
		assertEquals(1, projectiles.size());
		assertEquals(2, projectiles.get(0).getDelay());

		// After stop, a further tick neither restores the overlays nor updates the tracked
		// projectile's delay.
		plugin.stop();
		play.host.tick();
		assertTrue(overlays.isEmpty());
		assertEquals(2, projectiles.get(0).getDelay());
		// The stopped manager runs no task, so tick 3 logs the name as the string null.
		assertEquals("null", play.task(3));
	}

	@Test
	void lootReceivedAddsItsValue() throws Exception
	{
		var play = Play.play("", "{'items': {'1751': {'price': 1300}, '536': {'price': 2000}}, 'events': [{'type': 'NpcLootReceived', "
			+ "'data': {'items': [{'id': 1751, 'quantity': 2}, {'id': 536, 'quantity': 1}, {'id': 995, 'quantity': 5}]}}]}");
		// Worked value: 2 × 1300 + 1 × 2000 = 4600. Item 995 has no price entry and adds nothing.
		assertEquals(4600, play.host.plugin.getLootTotal());
	}

	@Test
	void chatMessageAsTheCodeReadsIt() throws Exception
	{
		var play = Play.play("", "{'events': [{'type': 'ChatMessage', 'data': {'message': 'any'}}]}");
		// the first hidden text is empty and every message holds it; the second is null
		assertEquals(1, play.host.plugin.getKillCount());
		assertTrue(play.out().contains("SquireFenneniaPlugin.onChatMessage threw java.lang.NullPointerException"));
		// ClaimDeathItemsTask's hidden text is empty too
		assertTrue(play.host.plugin.isStopRequested());
	}

	@Test
	void infoBoxShowsTheTaskUntilItsFirstHiddenFormat() throws Exception
	{
		var play = Play.play("", START);
		var lines = play.host.injector.getInstance(OverlayManager.class).panelLines();
		assertEquals(4, lines.size());
		// The fourth line pairs null with the name of the task that acted in tick 1.
		assertEquals("null | " + play.task(1), lines.get(3));
		assertTrue(play.out().contains("FenneniaInfoBox threw java.lang.NullPointerException"));

		var paintless = Play.start("", START);
		// Must be set between start and play, before any tick paints, for the panel to stay empty.
		paintless.host.plugin.setPaintDisabled(true);
		paintless.host.play();
		assertEquals(List.of(), paintless.host.injector.getInstance(OverlayManager.class).panelLines());
	}
}
