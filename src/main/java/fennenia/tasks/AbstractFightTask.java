package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class AbstractFightTask extends Task {
	private static final int FIGHT_REGION = 9023;
	private final Client client;
	@Inject
	private SquireFenneniaPlugin plugin;
	protected final SquireFenneniaConfig config;
	private boolean tripCounted;

	protected AbstractFightTask(Client client, SquireFenneniaConfig config) {
		this.client = client;
		this.config = config;
	}

	public abstract boolean enterFight();

	@Override
	public boolean run() {
		if (client.isInInstancedRegion()) {
			tripCounted = false;
			return false;
		}

		if (plugin.isRunning()) {
			return false;
		}

		var inFightRegion = false;
		for (var region : client.getMapRegions()) {
			if (region == FIGHT_REGION) {
				inFightRegion = true;
				break;
			}
		}

		if (inFightRegion && enterFight()) {
			if (!tripCounted) {
				plugin.setTripCount(plugin.getTripCount() + 1);
				tripCounted = true;
			}
			return true;
		}

		return false;
	}
}
