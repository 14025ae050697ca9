package fennenia.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.House;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Traversing to Rel", priority = 100)
public class RellekkaTraversalTask extends Task {

    private static String[] strings;
    private final SquireFenneniaConfig config;
    private static final WorldPoint TARGET_POINT;
    private static final int TARGET_REGION;
    private final Client client;
    private static int[] constants;
    private final SquireFenneniaPlugin plugin;

    static {
        RellekkaTraversalTask.initConstants();
        RellekkaTraversalTask.initStrings();
        TARGET_REGION = RellekkaTraversalTask.constants[4];
        TARGET_POINT = new WorldPoint(RellekkaTraversalTask.constants[16], RellekkaTraversalTask.constants[17],
                RellekkaTraversalTask.constants[1]);
    }

    private boolean teleportToHouse() {
        if (RellekkaTraversalTask.isZero(Movement.shouldWalk() ? 1 : 0)) {
            return RellekkaTraversalTask.constants[0] != 0;
        }
        final int[] itemIds = new int[RellekkaTraversalTask.constants[0]];
        itemIds[RellekkaTraversalTask.constants[1]] = RellekkaTraversalTask.constants[7];
        Item teleport = Inventory.getFirst(itemIds);
        if (RellekkaTraversalTask.isNotNull(teleport)) {
            final int[] itemIds2 = new int[RellekkaTraversalTask.constants[0]];
            itemIds2[RellekkaTraversalTask.constants[1]] = RellekkaTraversalTask.constants[7];
            teleport = Inventory.getFirst(itemIds2);
            teleport.interact(RellekkaTraversalTask.strings[RellekkaTraversalTask.constants[0]]);
            return RellekkaTraversalTask.constants[0] != 0;
        }
        final int[] itemIds3 = new int[RellekkaTraversalTask.constants[8]];
        itemIds3[RellekkaTraversalTask.constants[1]] = RellekkaTraversalTask.constants[9];
        itemIds3[RellekkaTraversalTask.constants[0]] = RellekkaTraversalTask.constants[10];
        teleport = Inventory.getFirst(itemIds3);
        if (RellekkaTraversalTask.isNotNull(teleport)) {
            teleport.interact(RellekkaTraversalTask.strings[RellekkaTraversalTask.constants[8]]);
            Keyboard.type(RellekkaTraversalTask.constants[11]);
            return RellekkaTraversalTask.constants[0] != 0;
        }
        if (RellekkaTraversalTask.isSame(House.getHouseLocation(), WorldLocation.RELLEKKA_POH_PORTAL)) {
            final int[] itemIds4 = new int[RellekkaTraversalTask.constants[0]];
            itemIds4[RellekkaTraversalTask.constants[1]] = RellekkaTraversalTask.constants[12];
            teleport = Inventory.getFirst(itemIds4);
            if (RellekkaTraversalTask.isNotNull(teleport)) {
                teleport.interact(RellekkaTraversalTask.strings[RellekkaTraversalTask.constants[13]]);
                return RellekkaTraversalTask.constants[0] != 0;
            }
            final Widget homeTp = Widgets.get(SpellBook.Standard.TELEPORT_TO_HOUSE.getWidget());
            if (RellekkaTraversalTask.isNotNull(homeTp)) {
                homeTp.interact(RellekkaTraversalTask.strings[RellekkaTraversalTask.constants[6]]);
                return RellekkaTraversalTask.constants[0] != 0;
            }
        }
        Movement.walkTo(TARGET_POINT);
        return RellekkaTraversalTask.constants[0] != 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    @Override
    public boolean run() {
        if (RellekkaTraversalTask.isNonZero(Arrays.stream(this.client.getMapRegions())
                .anyMatch(value -> RellekkaTraversalTask.isEqual(value, RellekkaTraversalTask.constants[15])
                        ? (RellekkaTraversalTask.constants[0] != 0)
                        : (RellekkaTraversalTask.constants[1] != 0)) ? 1 : 0)) {
            this.teleportToHouse();
            return RellekkaTraversalTask.constants[0] != 0;
        }
        if (RellekkaTraversalTask.isZero(this.client.isInInstancedRegion() ? 1 : 0) && !RellekkaTraversalTask.isNonZero(Arrays.stream(this.client.getMapRegions())
                .anyMatch(value -> RellekkaTraversalTask.isEqual(value, RellekkaTraversalTask.constants[14])
                        ? (RellekkaTraversalTask.constants[0] != 0)
                        : (RellekkaTraversalTask.constants[1] != 0)) ? 1 : 0)) {
            final WorldPoint local = Players.getLocal().getWorldLocation();
            if (RellekkaTraversalTask.isAtMost(RellekkaTraversalTask.TARGET_POINT.distanceTo(local), RellekkaTraversalTask.constants[2])
                    && RellekkaTraversalTask.isAtLeast(local.getX(), RellekkaTraversalTask.TARGET_POINT.getX())) {
                return RellekkaTraversalTask.constants[1] != 0;
            }

            if ((RellekkaTraversalTask.isZero(this.config.bankLoadout().selected(BankLoadout.class).needsToBank()
                            ? 1
                            : 0)) && RellekkaTraversalTask.isNonPositive(Combat.getMissingHealth()) && RellekkaTraversalTask.isAtLeast(Skills.getBoostedLevel(Skill.PRAYER), Skills.getLevel(Skill.PRAYER))) {
                this.plugin.setRunning(RellekkaTraversalTask.constants[1] != 0);
                this.teleportToHouse();
                return RellekkaTraversalTask.constants[0] != 0;
            }
            if (RellekkaTraversalTask.isNonZero(this.config.bankLoadout().selected(BankLoadout.class).needsToBank()
                            ? 1
                            : 0)) {
                return RellekkaTraversalTask.constants[1] != 0;
            }
            final int[] ids = new int[RellekkaTraversalTask.constants[0]];
            ids[RellekkaTraversalTask.constants[1]] = RellekkaTraversalTask.constants[3];
            final TileObject portal = TileObjects.getNearest(ids);
            if (RellekkaTraversalTask.isNull(portal)) {
                if (RellekkaTraversalTask.isNotEqual(local.getRegionID(), RellekkaTraversalTask.constants[4])
                         && RellekkaTraversalTask.isNotEqual(local.getRegionID(), RellekkaTraversalTask.constants[5])) {
                    return this.teleportToHouse();
                }
                if (RellekkaTraversalTask.isZero(this.plugin.isRunning() ? 1 : 0)) {
                    return this.teleportToHouse();
                }
                return RellekkaTraversalTask.constants[1] != 0;
            } else {
                portal.interact(RellekkaTraversalTask.strings[RellekkaTraversalTask.constants[1]]);
                this.sleep(RellekkaTraversalTask.constants[6]);
                return RellekkaTraversalTask.constants[0] != 0;
            }
        }
        return RellekkaTraversalTask.constants[1] != 0;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    @Inject
    protected RellekkaTraversalTask(final SquireFenneniaConfig config, final SquireFenneniaPlugin plugin,
                                    final Client client) {
        this.config = config;
        this.client = client;
        this.plugin = plugin;
    }

    private static void initStrings() {
        strings = new String[constants[18]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[0]] = decodeXor("", "");
        strings[constants[8]] = decodeXor("", "");
        strings[constants[13]] = decryptDes("", "");
        strings[constants[6]] = decodeXor("", "");
    }

    private static void initConstants() {
        constants = new int[20];
        constants[0] = " ".length();
        constants[1] = ((0x4B ^ 0x5F ^ (0x2B ^ 0x69)) & (0x13 ^ 0x61 ^ (0x5D ^ 0x79) ^ -" ".length()));
        constants[2] = 0xA0 ^ 0xB0;
        constants[3] = ~0x166A & 0x7E7F;
        constants[4] = -(~0x188 & 0x55CB) & (~0 & 0x7D7B);
        constants[5] = ~6 & 0x293E;
        constants[6] = 0xB ^ 0xF;
        constants[7] = ~0x8B2 & 0x3BFE;
        constants[8] = "  ".length();
        constants[9] = -(~0x171C & 0x1F1F) & (~0x1180 & 0x3FBF);
        constants[10] = -(~0x628C & 0x7ACD) & (~0x4101 & 0x7F7F);
        constants[11] = 0x72 ^ 0x27 ^ (0xC9 ^ 0x9A);
        constants[12] = -(0x45 ^ 0x54) & (~0x4002 & 0x5F5F);
        constants[13] = "   ".length();
        constants[14] = -(~0x67A8 & 0x77A9) & (~0xC80 & 0x3FBF);
        constants[15] = ~0x4001 & 0x734B;
        constants[16] = -(~0x2201 & 0x7727) & (~0x240 & 0x5FFD);
        constants[17] = ~0x240C & 0x2FFC;
        constants[18] = 0x49 ^ 0x4C;
        constants[19] = 0x90 ^ 0x98;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Base64-decodes the text, then XORs it with the key, cycling through the key characters
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = RellekkaTraversalTask.constants[1];
        for (char c : s.toCharArray()) {
            sb.append((char) (c ^ charArray[n % charArray.length]));
            n++;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),
                            constants[19]),
                    "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(RellekkaTraversalTask.constants[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
}
