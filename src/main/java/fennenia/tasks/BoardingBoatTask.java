package fennenia.tasks;

import com.google.inject.Inject;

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
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Boarding boat",
        priority = 105,
        blocking = true
)
public class BoardingBoatTask extends FenneniaRegionTask
{

    private final SquireFenneniaPlugin plugin;
    private static String[] strings;
    private static int[] constants;
    private static final WorldPoint boardingPoint;

    @Override
    public boolean canProceed()
    {


        if (isNonZero(this.plugin.isStopRequested() ? 1 : 0)) {
            return constants[0] != 0;
        }
        NPC trader = NPCs.getNearest(strings[constants[0]]);
        if (isNull(trader)) {
            Movement.walkTo(boardingPoint);
            return constants[1] >0;
        }
        trader.interact(strings[constants[1]]);
        return constants[1] !=0;
    }

    static
    {
        BoardingBoatTask.initConstants();
        BoardingBoatTask.initStrings();
        boardingPoint = new WorldPoint(constants[2], constants[3], constants[0]);
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }

    @Inject
    protected BoardingBoatTask(Client client, SquireFenneniaConfig config, SquireFenneniaPlugin plugin)
    {
        super(client, config);
        this.plugin = plugin;
    }

    private static boolean isNonZero(int n)
    {
        return n != 0;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2640;
        constants[3] = 3694;
        constants[4] = 2;
        constants[5] = 8;
    }
    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptCipher("", "");
    }
    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            // DES key is the first 8 bytes of the key digest
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptCipher(String encrypted, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
