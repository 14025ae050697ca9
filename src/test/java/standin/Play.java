package standin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Plays a scenario through the launcher, as the README's start command does, and keeps what it printed.
 * Scenarios are written with single quotes, which the launcher's JSON reader takes.
 */
public final class Play
{
	/** Away from the fight, healthy, with an empty loadout: the plug-in stops heading for the bank. */
	public static final String START = "{'mapRegions': [12600], 'player': {'location': " + at(3139, 3632) + "}}";
	public static final String LEVELS = "'levels': {'HITPOINTS': 99, 'PRAYER': 77, 'MAGIC': 94, 'RANGED': 99}";
	/** In the fight's instance, standing on the safe spot in front of Fennenia. */
	public static final String FIGHT = "'instanced': true, 'mapRegions': [9023], 'destination': null, " + LEVELS
		+ ", 'player': {'location': " + at(2272, 4059) + "}";

	public final Launcher host;
	private final ByteArrayOutputStream bytes;

	private Play(Launcher host, ByteArrayOutputStream bytes)
	{
		this.host = host;
		this.bytes = bytes;
	}

	public static String at(int x, int y)
	{
		return "{'x': " + x + ", 'y': " + y + ", 'plane': 0}";
	}

	public static String fennenia(int id)
	{
		return "{'index': 1, 'id': " + id + ", 'size': 7, 'healthRatio': 30, 'healthScale': 30, 'location': " + at(2269, 4062) + "}";
	}

	/** Starts the plug-in on the scenario without playing its ticks. */
	public static Play start(String config, String... ticks)
	{
		var bytes = new ByteArrayOutputStream();
		var json = "{'config': {" + config + "}, 'ticks': [" + String.join(", ", ticks) + "]}";
		return new Play(new Launcher(json, new PrintStream(bytes, true, StandardCharsets.UTF_8)), bytes);
	}

	public static Play play(String config, String... ticks) throws ReflectiveOperationException
	{
		var play = start(config, ticks);
		play.host.play();
		return play;
	}

	public String out()
	{
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** The acts recorded in the tick. */
	public List<String> acts(int tick)
	{
		var prefix = "tick " + tick + ": ";
		return Arrays.stream(out().split("\n"))
			.filter(line -> line.startsWith(prefix) && !line.startsWith(prefix + "task "))
			.map(line -> line.substring(prefix.length()))
			.collect(Collectors.toList());
	}

	/** The task that acted last in the tick. */
	public String task(int tick)
	{
		var prefix = "tick " + tick + ": task ";
		return Arrays.stream(out().split("\n")).filter(line -> line.startsWith(prefix))
			.map(line -> line.substring(prefix.length())).findFirst().orElseThrow();
	}
}
