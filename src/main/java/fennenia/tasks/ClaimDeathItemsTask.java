package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.RunePouch;
import net.unethicalite.api.magic.RunePouch.RuneSlot;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Claiming death items", priority = 125, register = true, blocking = true)
public class ClaimDeathItemsTask extends Task {
    private final SquireFenneniaPlugin plugin;
    private final SquireFenneniaConfig config;

    // Encrypted string table and number table, filled at class load
    private static String[] strings;
    private static int[] constants;

    private static final int groupId;
    private static final int equipChildId;
    private static final int bankPinChildId;
    private static final int pouchWidgetId;

    static {
        initConstants();
        initStrings();

        groupId = constants[3];
        pouchWidgetId = constants[7];
        bankPinChildId = constants[20];
        equipChildId = constants[4];
    }

    @Inject
    public ClaimDeathItemsTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (plugin.isStopRequested()) {
            if (Bank.isPinWindowOpen()) {
                Log.info(strings[0]);
                return constants[1] != 0;
            }

            if (Dialog.canContinue()) {
                plugin.setStopRequested(constants[0] != 0);
                return constants[0] != 0;
            }

            if (Dialog.isViewingOptions()) {
                Dialog.chooseOption(constants[2]);
                return constants[1] != 0;
            }

            if (Inventory.isFull()) {
                int[] equipmentIds = config
                        .bankLoadout()
                        .selected(BankLoadout.class)
                        .getEquipmentSetup()
                        .getIds();

                if (Inventory.contains(equipmentIds)) {
                    Log.info(strings[1]);
                    Gear.swapTo(equipmentIds);
                } else {
                    Log.info(strings[2]);
                    refillRunePouch();
                }

                return constants[1] != 0;
            }

            Widget equipWidget = Widgets.get(groupId, equipChildId);

            if (!Widgets.isVisible(equipWidget)) {
                Log.info(strings[3]);

                NPC nearestNpc = NPCs.getNearest(npc -> npc.hasAction(strings[17]) && npc.getName().equals(strings[18]));

                if (nearestNpc == null) {
                    return constants[0] != 0;
                }

                nearestNpc.interact(strings[4]);

                return constants[1] != 0;
            } else {
                Widget[] children = equipWidget.getChildren();

                if (children != null && children.length > 0 && !noneVisible(children)) {
                    Widget pouchWidget = Widgets.get(groupId, pouchWidgetId);

                    if (Widgets.isVisible(pouchWidget) && pouchWidget.hasAction(strings[6])) {
                        Log.info(strings[7]);
                        pouchWidget.interact(strings[8]);
                        return constants[1] != 0;
                    }

                    if (Widgets.isVisible(pouchWidget) && pouchWidget.hasAction(strings[9])) {
                        Log.info(strings[10]);
                        pouchWidget.interact(strings[11]);
                        return constants[1] != 0;
                    }

                    return constants[0] != 0;
                }

                Log.info(strings[5]);
                plugin.setStopRequested(constants[0] != 0);
                return constants[1] != 0;
            }
        }

        return constants[0] != 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(strings[13])) {
            plugin.setStopRequested(constants[1] != 0);
        }
    }

    private void refillRunePouch() {
        if (!RunePouch.hasPouch()) {
            return;
        }

        if (!Inventory.contains(item -> item.getName().toLowerCase().endsWith(strings[16]))) {
            return;
        }

        Item target = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[15]));

        int endValue;

        if (Inventory.contains(strings[12])) {
            endValue = constants[5];
        } else {
            endValue = constants[4];
        }

        // Use an item on the target as soon as an empty pouch slot is found
        for (int i = constants[0]; i < endValue; i++) {
            RuneSlot slot = RuneSlot.values()[i];

            if (slot.getQuantity() <= 0) {
                Item source = Inventory.getFirst(item -> item.getName().toLowerCase().endsWith(strings[14]));

                if (source == null) {
                    return;
                }

                source.useOn(target);

                return;
            }
        }
    }

    private boolean noneVisible(Widget[] children) {
        for (Widget child : children) {
            if (Widgets.isVisible(child)) {
                return constants[0] != 0;
            }
        }

        return constants[1] != 0;
    }

    private static void initConstants() {
        constants = new int[0x16];

        constants[0x00] = 0x0;
        constants[0x01] = 0x1;
        constants[0x02] = 0x2;
        constants[0x03] = -(~0x4a50 & 0x5ef1) & (~0x2001 & 0x36fb);
        constants[0x04] = 0x3;
        constants[0x05] = 0x3e ^ 0x3a;
        constants[0x06] = 0x16 ^ 0x13;
        constants[0x07] = 0xb1 ^ 0xb7;
        constants[0x08] = 0x2e ^ 0x11 ^ (0x66 ^ 0x5e);
        constants[0x09] = 0x14 ^ 0x42 ^ (0x3d ^ 0x63);
        constants[0x0a] = 0x5b ^ 0x52;
        constants[0x0b] = 0x48 ^ 0x42;
        constants[0x0c] = 0x5b ^ 0x67 ^ (0x58 ^ 0x6f);
        constants[0x0d] = 56 + 72 - 72 + 71 ^ (0x5b ^ 0x28);
        constants[0x0e] = 0x5a ^ 0x56 ^ " ".length();
        constants[0x0f] = 0x7f ^ 0x71;
        constants[0x10] = 0xa9 ^ 0xad ^ (0x8c ^ 0x87);
        constants[0x11] = 134 + 27 - 134 + 115 ^ 97 + 22 - 4 + 43;
        constants[0x12] = 0x61 ^ 0x3 ^ (0xdd ^ 0xae);
        constants[0x13] = 6 ^ 0x14;
        constants[0x14] = -(~0x1268 & 0x166a) & (~0x4800 & 0xffff);
        constants[0x15] = 0x97 ^ 0x84;
    }

    private static void initStrings() {
        strings = new String[19];

        strings[0] = decryptDesString("", "");

        strings[1] = decryptDesString("", "");

        strings[2] = decryptDesString("",
                "");

        strings[3] = decodeXorString("", "");

        strings[4] = decryptDesString("", "");

        strings[5] = decryptCipherString("", "");

        strings[6] = decryptCipherString("", "");

        strings[7] = decryptCipherString("", "");

        strings[8] = decodeXorString("", "");

        strings[9] = decryptDesString("", "");

        strings[10] = decryptDesString("",
                "");

        strings[11] = decodeXorString("", "");

        strings[12] = decryptCipherString("", "");

        strings[13] = decodeXorString("",
                "");

        strings[14] = decryptCipherString("", "");

        strings[15] = decryptDesString("", "");

        strings[16] = decryptDesString("", "");

        strings[17] = decryptCipherString("", "");

        strings[18] = decodeXorString("", "");
    }

    private static String decodeXorString(String input, String key) {
        byte[] bytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));

        input = new String(bytes, StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();

        char[] keyChars = key.toCharArray();

        int keyCharIndex = constants[0];

        for (char c : input.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyCharIndex++ % keyChars.length]));
        }

        return String.valueOf(sb);
    }

    private static String decryptDesString(String strToDecrypt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");

            byte[] secretBytes = Arrays.copyOf(digest.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[9]);

            SecretKeySpec key = new SecretKeySpec(secretBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            byte[] cipherBytes = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));

            return new String(cipherBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptCipherString(String strToDecrypt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");

            byte[] secretBytes = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(secretBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            byte[] cipherBytes = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));

            return new String(cipherBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
