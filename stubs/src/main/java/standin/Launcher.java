// Stand-in host, not the client: plays a JSON scenario through the plug-in and prints each tick's task and acts.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaPlugin;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Projectile;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class Launcher
{
	private static final Gson GSON = new Gson();
	public final Client client = new Client();
	public final SquireFenneniaPlugin plugin = new SquireFenneniaPlugin();
	public final Injector injector;
	public final BufferedImage image = new BufferedImage(Perspective.CANVAS_SIZE, Perspective.CANVAS_SIZE, BufferedImage.TYPE_INT_RGB);
	private final JsonObject scenario;
	private final PrintStream out;
	/** Events name the local player as "player", an NPC by its index and a projectile by its place in the list. */
	private final Gson events = new GsonBuilder()
		.registerTypeAdapter(Actor.class, (JsonDeserializer<Actor>) (json, type, context) ->
			json.getAsString().equals("player") ? client.getLocalPlayer() : client.npc(json.getAsInt()))
		.registerTypeAdapter(Projectile.class, (JsonDeserializer<Projectile>) (json, type, context) ->
			client.projectiles.get(json.getAsInt()))
		.create();
	private int next;

	public Launcher(String json, PrintStream out)
	{
		this.scenario = JsonParser.parseString(json).getAsJsonObject();
		this.out = out;
		Log.out = out;
		Static.setClient(client);
		var config = section("config");
		injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(new ConfigManager(config));
		}, plugin);
		var settings = section("settings");
		plugin.setPaintDisabled(settings.has("paintDisabled") && settings.get("paintDisabled").getAsBoolean());
		plugin.setDebugOverlaysDisabled(settings.has("debugOverlaysDisabled") && settings.get("debugOverlaysDisabled").getAsBoolean());
		plugin.start();
	}

	private JsonObject section(String name)
	{
		return scenario.has(name) ? scenario.getAsJsonObject(name) : new JsonObject();
	}

	/** Plays the next tick of the scenario; false when none is left. */
	public boolean tick() throws ReflectiveOperationException
	{
		if (!scenario.has("ticks") || next >= scenario.getAsJsonArray("ticks").size())
		{
			return false;
		}
		var tick = scenario.getAsJsonArray("ticks").get(next++).getAsJsonObject();
		client.tickCount++;
		for (Map.Entry<String, JsonElement> field : tick.entrySet())
		{
			if (!field.getKey().equals("events"))
			{
				var f = Client.class.getField(field.getKey());
				f.set(client, GSON.fromJson(field.getValue(), f.getGenericType()));
			}
		}
		var bus = injector.getInstance(EventBus.class);
		for (JsonElement event : tick.has("events") ? tick.getAsJsonArray("events") : new JsonArray())
		{
			var e = event.getAsJsonObject();
			var data = e.has("data") ? e.get("data") : new JsonObject();
			bus.post(events.fromJson(data, eventClass(e.get("type").getAsString())));
		}
		bus.post(new GameTick());
		plugin.getManager().run();
		var graphics = image.createGraphics();
		graphics.clearRect(0, 0, image.getWidth(), image.getHeight());
		// Overlays are drawn once per game tick here, onto a fixed square image, whereas the
		// RuneLite client draws them every frame on the game canvas.
		injector.getInstance(OverlayManager.class).render(graphics);
		graphics.dispose();
		out.println("tick " + client.tickCount + ": task " + plugin.getManager().getCurrentTask());
		client.acts.forEach(out::println);
		client.acts.clear();
		return true;
	}

	private static Class<?> eventClass(String name) throws ClassNotFoundException
	{
		try
		{
			return Class.forName("net.runelite.api.events." + name);
		}
		catch (ClassNotFoundException e)
		{
			return Class.forName("net.runelite.client.events." + name);
		}
	}

	/** Plays every tick, then prints the info box's lines. */
	public void play() throws ReflectiveOperationException
	{
		while (tick())
		{
		}
		injector.getInstance(OverlayManager.class).panelLines().forEach(line -> out.println("info: " + line));
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException
	{
		var launcher = new Launcher(Files.readString(Path.of(args[0])), System.out);
		launcher.play();
		if (args.length > 1)
		{
			ImageIO.write(launcher.image, "png", new File(args[1]));
		}
	}
}
