/*
 * Chooses an inventory item to act on, preferring the stack with the lowest total value.
 * interactWithItem first looks for an item offering the action held in strings[2], falls back to
 * any item, then invokes the action in strings[1] on it, logging strings[0] when nothing
 * qualifies. findItem returns a fixed item id whenever it is carried; otherwise it keeps tradable
 * items that match the predicate and takes the one with the smallest quantity times price.
 * findCheapestOwned does a similar minimum over items whose name matches a visible flag setting.
 */
package fennenia.tasks;

import com.google.gson.Gson;

import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.jetbrains.annotations.Nullable;

@Singleton
public class InventoryItems
{
    private final ConfigManager configManager;

    @Getter @Setter
    private boolean enabled;

    public void interactWithItem()
    {
		// Items whose actions include the stored action name are preferred.
		Item item = findItem(item1 -> item1.hasAction(strings[2]));

		if (item == null)
		{
			// Fall back to any tradable item
			item = findItem(item1 -> true);

			if (item == null)
			{
				Log.info(strings[0]);
				return;
			}
		}

		// Runs the stored action on whichever item was chosen.
		item.interact(strings[1]);
    }

    /**
     * Tradable items are ranked by quantity times unit price: three at 100 (300) beat one at 500.
     * Returns null when nothing passes both filters.
     */
    public Item findItem(Predicate<Item> predicate)
    {
		// A carried item with this id is always picked first
		if (Inventory.contains(0x6d7))
		{
			return Inventory.getFirst(0x6d7);
		}

		return Inventory.getAll().stream()
				.filter(predicate)
				.filter(Item::isTradable)
				.min(Comparator.comparingInt(i -> i.getQuantity() * Prices.getItemPrice(i.getId())))
				.orElse(null);
    }

    @Nullable
    public static Item findCheapestOwned(List<FlagSetting> ownedFlagSettings)
    {
        Item cheapestItem = null;
        // Starting at the largest int lets the first matching item win; an empty inventory or no
        // matching setting leaves the result null.
        int lowestValue = Integer.MAX_VALUE;
        for (Item item : Inventory.getAll())
        {
            for (FlagSetting setting : ownedFlagSettings)
            {
                // A setting that matches by name but is hidden is skipped, and the search goes on
                // to later settings.
                if (setting.getLabel().equals(item.getName()) && setting.getVisible())
                {
                    int value = Prices.getItemPrice(item.getId()) * item.getQuantity();
                    if (value < lowestValue)
                    {
                        cheapestItem = item;
                        lowestValue = value;
                    }
					// After a visible label matches, the remaining settings are not checked, so
					// duplicate settings count an item only once.
					break;
                }
            }
        }

        return cheapestItem;
    }

	/**
	 * Filled once at class load and read by interactWithItem by index.
	 */
	private static String[] strings;

	static
	{
		strings = new String[3];
		strings[0] = decryptXor("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = decryptDes("", "");
	}

	private static final Gson gson = new Gson();

	@Inject
	public InventoryItems(ConfigManager configManager)
	{
		this.configManager = configManager;
	}

	// Base64 text decrypted with DES, keyed by a hash of the password
	private static String decryptDes(String encoded, String pass)
	{
		try
		{
			// DES needs an 8-byte key, so the digest is cut to its first 8 bytes.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Base64 text decrypted with a cipher keyed by a hash of the password
	private static String decryptCipher(String encoded, String pass)
	{
		try
		{
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;

	}

	// Base64 text XORed with the repeated password characters
	private static String decryptXor(String encoded, String pass)
	{
		// Each decoded character is XORed with the password character at the same position modulo
		// the password length; with a 3-character password, position 5 uses key[2].
		String dc = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = pass.toCharArray();
		int z = 0;

		for(char csj : dc.toCharArray()) {
			sb.append((char) (csj ^ key[z % key.length]));
			z++;
		}

		return String.valueOf(sb);
	}
}
