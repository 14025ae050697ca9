package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaRegionTask extends Task {

    @Inject
    private SquireFenneniaPlugin plugin;

    public static final int REGION_ID_A;
    private static final int REGION_ID_B;
    private final Client client;
    private static int[] constants;
    protected final SquireFenneniaConfig config;

    static {
        initConstants();
        REGION_ID_A = constants[2];
        REGION_ID_B = constants[1];
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (((100 + 4 - -76 + 26 ^ 83 + 33 - 71 + 90) & (94
                + 65 - -12 + 43 ^ 109 + 153 - 137 + 34 ^ -" ".length())));
        constants[1] = -(~0xb18 & 0x1f5f) & (~0x80 & 0x3dff);
        constants[2] = -(~0x8f5 & 0x4ef7) & (~0x1004 & 0x7f3d);
        constants[3] = " ".length();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    @Override
    public boolean run() {
        if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(this.plugin.isRunning() ? 1 : 0)) {
            return constants[0] != 0;
        }

        boolean inRegion = constants[0] != 0;

        // Look for either of the two regions among the loaded map regions
        for (int region : this.client.getMapRegions()) {
            if (isNotEqual(region, REGION_ID_B) && !isEqual(region, REGION_ID_A))
                continue;

            inRegion = constants[3] != 0;
            break;
        }

        if (!isNonZero(inRegion ? 1 : 0) || !isNonZero(this.canProceed() ? 1 : 0))
            return (constants[0] & 1) != 0;
        return (constants[3] & 1) != 0;
    }

    public abstract boolean canProceed();

    protected FenneniaRegionTask(Client client, SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }
}
