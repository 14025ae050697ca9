package fennenia.tasks;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.events.GameTick;
import net.runelite.api.events.ProjectileMoved;
import net.runelite.client.eventbus.Subscribe;

/**
 * Hands the client's projectile events to {@link TaskServices}.
 */
@Singleton
public class FenneniaListener {
    @Inject
    private TaskServices services;

    @Subscribe
    public void onProjectileMoved(ProjectileMoved event) {
        services.track(event.getProjectile(), event.getPosition());
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        services.dropLanded();
    }
}
