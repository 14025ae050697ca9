package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.House;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

/**
 * Handles actions inside the house (pool, jewellery box, nearby object).
 */
@TaskDesc(
    name = "Handling house",
    priority = 84,
    register = true,
    blocking = true
)
public class HouseTask extends BankingTask {
    private static final String INTERACT_ACTION = decryptDes("", "");
    private static final String TARGET_NAME = decryptXor("", "");

    private boolean animating;
    private int ticksWaiting;

    @Inject
    protected HouseTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        super(plugin, config, client);
    }

    @Override
    public boolean run() {
        if (isInRegion() || !getBankLoadout().needsToBank()) return false;
        if (isInBankArea()) return false;
        if (!House.isInside()) return false;

        if (Players.getLocal().isIdle() && Static.getClient().getGameState() != GameState.LOADING) {
            if (House.isPoolDrinkUseful()) {
                return House.drinkFromPool();
            }

            if (House.getJewelryBox() == null) return false;

            if (Widgets.isVisible(Widgets.get(590, 0))) {
                Keyboard.type('3');
                return true;
            }

            TileObject portal = TileObjects.getNearest(object -> object.getName() != null
                    && object.getName().contains(TARGET_NAME));
            if (portal != null) {
                portal.interact(INTERACT_ACTION);
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged animationChanged) {
        if (animationChanged.getActor().getAnimation() == 7305) {
            animating = true;
        }
    }

    // Base64 input XORed with the key's characters, repeating the key
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    // Base64 input decrypted with DES, keyed by the first 8 bytes of the key's digest
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
