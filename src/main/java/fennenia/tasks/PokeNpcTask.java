package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(
    name = "Poke",
    priority = 250,
    blocking = true)
public class PokeNpcTask extends FenneniaTask
{
    static {
        // Flags must be built first, because initOptions sizes and indexes its array from them.
        initFlags();
        initOptions();
    }

    @Inject
    protected PokeNpcTask(Client client, TaskContext taskContext, SquireFenneniaConfig config)
    {
        super(client, taskContext, config);
    }

    @Override
    public boolean shouldAct()
    {
        // Each early exit returns whether flags[0] is nonzero. Only the path that reaches the
        // interaction returns flags[1] != 0, which is true because flags[1] is 1.
        NPC fennenia = context.findTarget(flags[0] != 0);
        if (isNull(fennenia))
        {
            return flags[0] != 0;
        }

        // When shouldLoot() reports false, FleeTask is activated (flags[1] != 0 is true) before
        // this task returns.
        if (isZero(shouldLoot() ? 1 : 0))
        {
            FleeTask.setActive(flags[1] != 0);
            return flags[0] != 0;
        }

        // Skipping while the local player moves keeps the interaction from being issued mid-walk.
        if (isNonZero(Players.getLocal().isMoving() ? 1 : 0))
        {
            return flags[0] != 0;
        }

        // The single menu option string built by initOptions is passed here.
        fennenia.interact(options[flags[0]]);
        return flags[1] != 0;
    }

    /**
     * Base64-decodes the input and reads it as UTF-8, then XORs each character with the key's
     * characters in turn, wrapping with modulo. Both the key index and the position start at
     * flags[0], so they advance together.
     */
    private static String xorDecode(String base64, String key) {
        byte[] decoded = Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8));
        String s = new String(decoded, StandardCharsets.UTF_8);

        final StringBuilder sb = new StringBuilder();

        char[] keys = key.toCharArray();
        int idx = flags[0];
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = flags[0];
        while (isLess(i, length))
        {
            char c = chars[i];
            sb.append((char)(c ^
                          keys[(idx) % keys.length]));

            ++idx;
            i++;
            // the expression is always 4, so this never returns
            if ((0x68 ^ 0x7e ^ (0x97 ^ 0x85)) <= 0)
            {
                return null;
            }
        }

        return String.valueOf(sb);
    }

    private static void initOptions() {
        // The array has flags[1] slots, which is one.
        options = new String[flags[1]];
        options[flags[0]] = xorDecode("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLess(int i, int length) {
        return i < length;
    }

    private static void initFlags() {
        flags = new int[2];
        flags[0] = (124+129-226+116 ^ 56+149-116+99) & (93+12-6+76 ^ 74+22-(-14)+46 ^ -" ".length());
        // A one-space string has length 1, so this stores 1.
        flags[1] = " ".length();
    }

    private static boolean isNull(Object fennenia) {
        return fennenia == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static int[] flags;

    private static String[] options;

}
