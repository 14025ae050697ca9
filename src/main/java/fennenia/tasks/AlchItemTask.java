package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
            name = "Alching item",
            priority = 300
    )
public class AlchItemTask extends FenneniaTask {
    private static final int[] alchItemIds;
    private static int[] intPool;

    @Inject
    protected AlchItemTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private Item findAlchItem() {
        return Inventory.getFirst(alchItemIds);
    }

    @Override
    public boolean shouldAct() {
        if (isNull(this.context.findTarget(intPool[0] != 0))) {
            return intPool[1] != 0;
        }
        if (isZero(this.config.alch() ? 1 : 0)) {
            return intPool[1] != 0;
        }
        Spell spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
        if (isZero(spell.canCast() ? 1 : 0)) {
            return intPool[1] != 0;
        }
        Item item = this.findAlchItem();
        if (isNull(item)) {
            return intPool[1] != 0;
        }
        Magic.cast(spell, item);
        return intPool[0] != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    // item ids that may be alched
    static {
        initInts();
        int[] ids = new int[intPool[2]];
        ids[intPool[1]] = intPool[3];
        ids[intPool[0]] = intPool[4];
        ids[intPool[5]] = intPool[6];
        ids[intPool[7]] = intPool[8];
        ids[intPool[9]] = intPool[10];
        ids[intPool[11]] = intPool[12];
        ids[intPool[13]] = intPool[14];
        ids[intPool[15]] = intPool[16];
        ids[intPool[17]] = intPool[18];
        alchItemIds = ids;
    }

    private static void initInts() {
        intPool = new int[19];
        intPool[0] = " ".length();
        intPool[1] = (0x56 ^ 1 ^ (0x1a ^ 0x15)) & (0x8a ^ 0x9d ^ (0x7a ^ 0x35) ^ -" ".length());
        intPool[2] = 0xb3 ^ 0xba;
        intPool[3] = -(~0x90 & 0x23d5) & (~0x580a & 0x7fff);
        intPool[4] = -(~0x2f0 & 0x66f7) & (~0x810 & 0x7dff);
        intPool[5] = "  ".length();
        intPool[6] = -(~0x7606 & 0x7ea7) & (~0x6000 & 0x6db7);
        intPool[7] = "   ".length();
        intPool[8] = ~0x4008 & 0x4fff;
        intPool[9] = 24 + 127 - -9 + 25 ^ 134 + 114 - 111 + 52;
        intPool[10] = ~0x3898 & 0x3df9;
        intPool[11] = 0x2d ^ 0x28;
        intPool[12] = -(~0x4916 & 0x6bb7) & (~0x4002 & 0x67bb);
        intPool[13] = 0x31 ^ 0x37;
        intPool[14] = ~0x1a80 & 0x1fa7;
        intPool[15] = 88 + 17 - -63 + 15 ^ 39 + 43 - -40 + 54;
        intPool[16] = -(~0x448 & 0x666b) & (~0 & 0x677f);
        intPool[17] = 0xa2 ^ 0xaa;
        intPool[18] = ~0x4842 & 0x4ce3;
    }
}
