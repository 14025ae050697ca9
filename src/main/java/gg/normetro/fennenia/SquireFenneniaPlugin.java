package gg.normetro.fennenia;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Prices;

import fennenia.tasks.AlchItemTask;
import fennenia.tasks.AntifirePotionTask;
import fennenia.tasks.AttackTask;
import fennenia.tasks.BankLoadoutTask;
import fennenia.tasks.BoardingBoatTask;
import fennenia.tasks.BoltSwapTask;
import fennenia.tasks.ClaimDeathItemsTask;
import fennenia.tasks.CombatPotionTask;
import fennenia.tasks.DodgeAttacksTask;
import fennenia.tasks.EatFoodTask;
import fennenia.tasks.EnteringFightTask;
import fennenia.tasks.FleeTask;
import fennenia.tasks.HouseTask;
import fennenia.tasks.LootTask;
import fennenia.tasks.OpenBankTask;
import fennenia.tasks.PokeNpcTask;
import fennenia.tasks.PortalEntryTask;
import fennenia.tasks.PrayerFlickTask;
import fennenia.tasks.PrayerPotionTask;
import fennenia.tasks.RellekaTeleportTask;
import fennenia.tasks.RellekkaTraversalTask;
import fennenia.tasks.SpecialAttackTask;
import fennenia.tasks.TickEatTask;
import fennenia.tasks.VenomTask;
import fennenia.tasks.WalkToBankTask;
import fennenia.tasks.WalkToSafeSpotTask;
import fennenia.tasks.ZombifiedSpawnTask;
import fennenia.tasks.FenneniaListener;
import fennenia.tasks.FenneniaStateTracker;
import fennenia.tasks.TileOverlay;

@PluginDescriptor(
        name = "Squire Fennenia",
        description = "Kills the big blue dragon",
        tags = {"fennenia", "prayer", "bones"},
        enabledByDefault = false)
@SquireUtil
public class SquireFenneniaPlugin extends SquirePlugin {
    @Inject
    FenneniaListener listener;

    @Inject
    FenneniaStateTracker stateTracker;

    @Inject
    private FenneniaInfoBox infoBox;

    @Inject
    ClientToolbar clientToolbar;

    @Inject
    OverlayManager overlayManager;

    @Getter
    @Inject
    TileOverlay overlay;

    @Inject
    private EventBus eventBus;

    @Getter
    @Setter
    private boolean running;

    @Getter
    @Setter
    private int tripCount = 0;

    @Getter
    private int killCount = 0;

    @Getter
    @Setter
    private boolean stopRequested = false;

    @Getter
    private int lootTotal = 0;

    private static String[] messages;

    static {
        loadMessages();
    }

    @Provides
    SquireFenneniaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireFenneniaConfig.class);
    }

    protected Class<?>[] tasks() {
        return new Class[]{
                AlchItemTask.class,
                AntifirePotionTask.class,
                AttackTask.class,
                BankLoadoutTask.class,
                BoardingBoatTask.class,
                BoltSwapTask.class,
                ClaimDeathItemsTask.class,
                CombatPotionTask.class,
                DodgeAttacksTask.class,
                EatFoodTask.class,
                EnteringFightTask.class,
                FleeTask.class,
                HouseTask.class,
                LootTask.class,
                OpenBankTask.class,
                PokeNpcTask.class,
                PortalEntryTask.class,
                PrayerFlickTask.class,
                PrayerPotionTask.class,
                RellekaTeleportTask.class,
                RellekkaTraversalTask.class,
                SpecialAttackTask.class,
                TickEatTask.class,
                VenomTask.class,
                WalkToBankTask.class,
                WalkToSafeSpotTask.class,
                ZombifiedSpawnTask.class
        };
    }

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived event) {
        int sum = event.getItems().stream()
                .mapToInt(stack -> Prices.getItemPrice(stack.getId()) * stack.getQuantity())
                .sum();

        lootTotal += sum;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(messages[0])) {
            this.killCount += 1;
        }

        if (event.getMessage().contains(messages[1])) {
            this.stopRequested = true;
            Log.info(messages[2]);
            forceStop();
        }
    }

    public SquireFenneniaPlugin() {
        // Reset to default states
        this.killCount = 0;
        this.stopRequested = false;
        this.lootTotal = 0;
    }

    private void reset() {
        this.killCount = 0;
        this.running = false;
        this.tripCount = 0;
        this.stopRequested = false;
        this.lootTotal = 0;
    }

    @Override
    protected void onStart() {
        this.reset();

        // Add the overlay to rune lite ui
        overlayManager.add(overlay);
        overlayManager.add(infoBox);
        stateTracker.reset();

        eventBus.register(listener);
        eventBus.register(stateTracker);

        this.running = true;
    }

    @Override
    protected void onStop() {
        overlayManager.remove(overlay);
        overlayManager.remove(infoBox);
        eventBus.unregister(listener);
        eventBus.unregister(stateTracker);
    }

    // Decrypts the Base64 input with a cipher keyed by a digest of the secret.
    private static String decryptAes(String data, String secret) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encryptedData = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedData), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decodeXor(String str, String keyStr) {
        String obfuscatedStr = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = keyStr.toCharArray();
        int keyIndex = 0;
        for (char c : obfuscatedStr.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

    private static void loadMessages() {
        messages = new String[3];
        messages[0] = decodeXor("", "");
        messages[1] = decryptAes("", "");
        messages[2] = decodeXor("", "");
    }
}
