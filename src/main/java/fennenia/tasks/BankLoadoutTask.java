/*
 * A task, registered with priority 80 and marked blocking, that reports itself ready only when the
 * player is in a bank area, the loadout still needs banking and withdrawing it succeeds within
 * five attempts. The readiness check performs side effects itself: it closes the bank when nothing
 * is needed and runs the withdrawal. The one-entry message table is filled once at class load.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Using Bankloadout", priority = 80, blocking = true)
public class BankLoadoutTask extends BankingTask
{
	/**
	 * Index 0 is the message logged when withdrawal fails.
	 */
	private static String[] strings;

	static
	{
		strings = new String[1];
		strings[0] = decryptBlowfish("", "");
	}

	@Inject
	protected BankLoadoutTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
	{
		super(plugin, config, client);
	}

	@Override
	public boolean isReady()
	{
		if (!isInBankArea())
		{
			return false;
		}
		// Nothing left to withdraw, so the bank is closed here and the task stays idle.
		if (!getBankLoadout().needsToBank())
		{
			Bank.close();
			return false;
		}
		// Up to five attempts; only a successful withdrawal makes the task ready.
		if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), 5))
		{
			Log.info(strings[0]);
			return false;
		}
		return true;
	}

	/**
	 * The key is the digest of the UTF-8 password, and the input is Base64 text; any exception is
	 * printed and null is returned.
	 */
	private static String decryptBlowfish(String ed, String pass)
	{
		try
		{
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ed.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
