package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.BoostingPotion;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Loot",
        priority = 2000,
        blocking = true
)
public class LootTask extends FenneniaTask
{

    private static final int threshold;
    private static int[] constants;
    @Inject
    InventoryItems valuer;
    private static String[] strings;

    private Item findCheaperMatch(List<FlagSetting> settings, TileItem tileItem)
    {
        Item cheapestInInventory = InventoryItems.findCheapestOwned(settings);

        return isNotNull(cheapestInInventory) && isLessThan(Prices.getItemPrice(cheapestInInventory.getId()), Prices.getItemPrice(tileItem.getId()))
                ? cheapestInInventory
                : null;
    }

    private void pickUp(TileItem tileItem)
    {
        tileItem.interact(strings[constants[4]]);
    }

    private static boolean isLessThan(int n, int n2)
    {
        return n < n2;
    }

    static
    {
        LootTask.initConstants();
        LootTask.initStrings();
        threshold = LootTask.constants[6];
    }

    private FlagSetting findMatchingItem(List<FlagSetting> flagSettings, TileItem item)
    {
        return flagSettings.stream()
                .filter(flagSetting -> flagSetting.getLabel().equals(item.getName()))
                .findFirst()
                .orElse(null);
    }
    private static boolean isLessOrEqual(int n, int n2)
    {
        return n <= n2;
    }

    private static boolean isGreaterOrEqual(int n, int n2)
    {
        return n >= n2;
    }

    private boolean canLoot()
    {
        if (isNotNull(Projectiles.getNearest(constants[9]))) {
            return constants[0] != 0;
        }
        if (isLessOrEqual(Inventory.getFreeSlots(), constants[1])) {
            return constants[0] != 0;
        }
        TileItem lootable = TileItems.getNearest(this::isLootable);
        if (isZero(this.context.isLootingEnabled() ? 1 : 0)) {
            return constants[0] != 0;
        }


        if (isNonZero(Inventory.contains(item -> item.hasAction(strings[constants[10]])) ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNull(lootable)) {
            return constants[0] != 0;
        }

        lootable.interact(strings[constants[5]]);
        return constants[1] != 0;
    }

    private static boolean isGreaterThan(int n, int n2)
    {
        return n > n2;
    }

    private static boolean isNotNull(Object object)
    {
        return object != null;
    }

    private static String decryptDes(String s, String s2) {
        try {
            // DES key is the first 8 bytes of the key digest
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Inject
    protected LootTask(Client client, TaskContext taskContext, SquireFenneniaConfig config)
    {
        super(client,taskContext, config);
    }

    private static boolean isNull(Object s)
    {
        return s == null;
    }

    private static String decryptCipher(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int n, int n2)
    {
        return n == n2;
    }

    private void drinkItem(Item item)
    {
        item.interact(strings[constants[0]]);
    }

    private static boolean isNonZero(int n)
    {
        return n != 0;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encodedKey, String xorKey) {
        encodedKey = new String(Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] xorKeyArr = xorKey.toCharArray();
        int count = constants[0];

        char[] encodedKeyArr = encodedKey.toCharArray();
        int length = encodedKeyArr.length;
        int index = constants[0];

        while (isLessThan(index, length)) {
            char e = encodedKeyArr[index];
            result.append((char) (e ^ xorKeyArr[count % xorKeyArr.length]));
            count++;
            index++;
        }

        return String.valueOf(result);
    }

    private boolean eatFood(TileItem tileItem, Item item)
    {
        if (isGreaterThan(this.client.getBoostedSkillLevel(Skill.HITPOINTS) - this.client.getRealSkillLevel(Skill.HITPOINTS), constants[2])) {
            item.interact(strings[constants[1]]);
        } else {
            item.interact(strings[constants[3]]);
        }
        this.pickUp(tileItem);
        return constants[1] != 0;
    }
    private static boolean isZero(int n)
    {
        return n == 0;
    }
    private boolean lootTile(TileItem tileItem)
    {
        if (isNull(tileItem)) {
            return constants[0] !=0;
        }
        if (isZero(Inventory.isFull()?1:0)) {
            this.pickUp(tileItem);
            return constants[1] >0;
        }
        Item item = Inventory.getFirst(item1 -> item1.hasAction(strings[constants[13]]));
        if (isNotNull(item) && isNonZero(this.eatFood(tileItem, item) ? 1 : 0)) {
            return constants[1] >0;
        }
        return constants[0] >0;
    }

    @Override
    public boolean shouldAct() {
        if (isNotNull(this.context.findTarget(constants[1] > 0))) {
            return (isZero(this.context.isBusy()?1:0) && isNonZero(this.canLoot() ? 1 : 0) ? (constants[1] > 0) : (constants[0] > 0));
        }
        if (isNonZero(TileItems.getAll().isEmpty() ? 1 : 0)) {
            this.sleep(constants[5]);
            return constants[0] >0;
        }
        // Most valuable ground stack; the item with id constants[12] is skipped while shouldLoot() holds
        TileItem tile = TileItems.getAll().stream().filter(item -> isEqual(item.getId(), constants[12]) ? (!shouldLoot()) : (constants[1] >0)).max(Comparator.comparingInt(item -> Prices.getItemPrice(item.getId()) * item.getQuantity())).orElse(null);
        if (isNull(tile)) {
            return constants[0] > 0;
        }
        int itemValue = Prices.getItemPrice(tile.getId()) * tile.getQuantity();
        if (isNonZero(Inventory.isFull() ? 1 : 0) && isLessThan(itemValue, threshold)) {
            if (isLessThan(Skills.getBoostedLevel(Skill.HITPOINTS) - Skills.getLevel(Skill.HITPOINTS), constants[7])) {
                shouldLoot();
                return constants[0] > 0;
            }
        }
        else {
            if (isNonZero(Inventory.isFull() ? 1 : 0)) {
                BoostingPotion finalPotion = null;
                BoostingPotion[] potions = BoostingPotion.values();
                int length = potions.length;
                int index = constants[0];
                while (isLessThan(index, length)) {
                    BoostingPotion potion = potions[index];
                    if (isNonZero(Inventory.contains(item -> isNonZero(item.getName().contains(strings[constants[11]])?1:0) && isNonZero(item.getName().equals(potion.getName())?1:0)) ? 1 : 0)) {
                        finalPotion = potion;
                    }
                    ++index;
                }
                BoostingPotion foundPotion = finalPotion;
                if (isNotNull(finalPotion)) {
                    Skill skill = finalPotion.getSkills()[constants[0]];
                    int toDrink = (int)(0.95 * finalPotion.getBoostAmount(skill));
                    if (isGreaterOrEqual(Skills.getLevel(skill) + toDrink, Skills.getBoostedLevel(skill))) {
                        Item potionItem = Inventory.getFirst(item -> item.getName().startsWith(foundPotion.getName()));
                        if (isNotNull(potionItem)) {
                            potionItem.interact(strings[constants[8]]);
                            return constants[1] >0;
                        }
                    }
                }
            }
        }
        return this.lootTile(tile);
    }
    private static void initConstants()
    {
        constants = new int[15];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 10;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 5;
        constants[6] = 2500;
        constants[7] = 15;
        constants[8] = 4;
        constants[9] = 1481;
        constants[10] = 6;
        constants[11] = 7;
        constants[12] = 1751;
        constants[13] = 8;
        constants[14] = 9;
    }
    private static void initStrings()
    {
        strings = new String[constants[14]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decodeXor("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[10]] = decodeXor("", "");
        strings[constants[11]] = decodeXor("", "");
        strings[constants[13]] = decryptCipher("", "");
    }

    private void useAndPickUp(Item item, TileItem tileItem)
    {
        this.drinkItem(item);
        this.pickUp(tileItem);
    }

}
