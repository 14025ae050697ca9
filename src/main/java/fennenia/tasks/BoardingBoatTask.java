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

    private final SquireFenneniaPlugin plugin2;
    private static String[] strings;
    private static int[] constants2;
    private static final WorldPoint boardingPoint;

    @Override
    public boolean canProceed()
    {


        if (isNonZero11(this.plugin2.isStopRequested() ? 1 : 0)) {
            return constants2[0] != 0;
        }
        NPC trader = NPCs.getNearest(strings[constants2[0]]);
        if (isNull(trader)) {
            Movement.walkTo(boardingPoint);
            return constants2[1] >0;
        }
        trader.interact(strings[constants2[1]]);
        return constants2[1] !=0;
    }

    static
    {
        BoardingBoatTask.initConstants2();
        BoardingBoatTask.initStrings();
        boardingPoint = new WorldPoint(constants2[2], constants2[3], constants2[0]);
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }

    @Inject
    protected BoardingBoatTask(Client client, SquireFenneniaConfig config, SquireFenneniaPlugin plugin2)
    {
        super(client, config);
        this.plugin2 = plugin2;
    }

    private static boolean isNonZero11(int n)
    {
        return n != 0;
    }

    private static void initConstants2() {
        constants2 = new int[6];
        constants2[0] = 0;
        constants2[1] = 1;
        constants2[2] = 2640;
        constants2[3] = 3694;
        constants2[4] = 2;
        constants2[5] = 8;
    }
    private static void initStrings() {
        strings = new String[constants2[4]];
        strings[constants2[0]] = decryptDes("", "");
        strings[constants2[1]] = decryptEmptyDes("", "");
    }
    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            // DES key is the first 8 bytes of the key digest
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants2[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants2[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptEmptyDes(String encrypted, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants2[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
