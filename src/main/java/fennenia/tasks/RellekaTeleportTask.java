package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

/**
 * Teleports to Relleka.
 */
@TaskDesc(
    name = "Teleporting to Relleka",
    priority = 5
)
public class RellekaTeleportTask extends BankingTask {
    public static final int TARGET_ID = 13130;

    @Inject
    protected RellekaTeleportTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        super(plugin, config, client);
    }

    @Override
    public boolean isReady() {
        if (getBankLoadout().needsToBank()) {
            return false;
        }

        if (Bank.isOpen()) {
            return false;
        } else if (Dialog.isEnterInputOpen()) {
            Dialog.enterAmount(0);
        }
        return true;
    }

    @Override
    public int getRetryDelay()
    {
        return TARGET_ID;
    }

}
