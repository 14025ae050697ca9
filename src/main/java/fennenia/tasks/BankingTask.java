package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

/**
 * Base class for banking.
 */
@TaskDesc(
    name = "Banking",
    priority = 80,
    blocking = true
)
public abstract class BankingTask extends Task {
    protected final Client client;
    protected final SquireFenneniaPlugin plugin;
    @Inject
    protected RegionChecker regionChecker;
    protected final SquireFenneniaConfig config;

    protected boolean isInBankArea() {
        return config.bankLocation()
            .getRegionIds()
            .stream()
            .anyMatch(regionId -> regionChecker.isInRegion(regionId));
    }

    protected BankingTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }

    /**
     * Checks if the player is in an instanced map that contains region 8751.
     *
     * @return true if that region is loaded in an instance, false otherwise.
     */
    protected boolean isInRegion()
    {
        if (!client.isInInstancedRegion()) return false;

        int[] mapRegions = client.getMapRegions();

        for (int r : mapRegions)
        {
            if (r == 8751)
            {
                return true;
            }
        }

        return false;
    }

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }

    @Override
    public boolean run() {
        if (isInBankArea()) {
            plugin.setRunning(getBankLoadout().needsToBank());
        }
        if (!plugin.isRunning()) return false;
        return isReady();
    }

    public abstract boolean isReady();

    public int getRetryDelay()
    {
        return -1;
    }
}
