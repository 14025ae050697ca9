package fennenia.tasks;

import static fennenia.tasks.FightTest.fight;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Play.START;
import static standin.Play.at;

import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Play;

class DodgeAttacksTaskTest
{
	@Test
	void stepsAsideFromAFireballAndHoldsTheOthersUntilItLands() throws Exception
	{
		var fireball = "'projectiles': [{'id': 1481, 'remainingCycles': 90, 'target': " + at(2272, 4059) + "}], "
			+ "'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}]";
		var play = Play.play("", START, fight("'specEnergy': 0"), "{" + fireball + "}",
			"{'destination': null, 'player': {'location': " + at(2274, 4059) + "}}", "{}", "{'projectiles': []}");
		assertEquals("Dodging attacks", play.task(3));
		assertTrue(play.acts(3).contains("setDestination (2274, 4059, 0)"), play.acts(3).toString());
		assertFalse(play.acts(3).contains("interact npc:8058 null"));
		for (int tick = 4; tick <= 5; tick++)
		{
			assertEquals("Dodging attacks", play.task(tick));
			assertFalse(play.acts(tick).stream().anyMatch(act -> act.startsWith("setDestination") || act.startsWith("interact")));
		}
		// landed: back to the safe spot
		assertEquals("Walking to original safe spot", play.task(6));
		assertTrue(play.acts(6).contains("setDestination (2272, 4059, 0)"), play.acts(6).toString());
	}

	@Test
	void walksALaneClearOfAcidEndToEndAndMarksIt() throws Exception
	{
		var pools = "'objects': [{'id': 32000, 'location': " + at(2270, 4059) + "}, {'id': 32000, 'location': " + at(2278, 4059) + "}]";
		var fireball = "'projectiles': [{'id': 1481, 'remainingCycles': 30, 'target': " + at(2265, 4050) + "}], "
			+ "'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}]";
		var play = Play.start("", START, fight(pools), "{'player': {'location': " + at(2277, 4059) + "}, 'destination': null}",
			"{'objects': [], " + fireball + "}", "{'projectiles': []}");
		play.host.tick();
		play.host.tick();
		assertEquals("Dodging attacks", play.task(2));
		assertTrue(play.acts(2).contains("setDestination (2277, 4059, 0)"), play.acts(2).toString());
		// the player stands at the centre of the view, 16 pixels a tile
		assertEquals(Colour.RED, colourAt(play.host.image, -2));
		assertEquals(Colour.GREEN, colourAt(play.host.image, 0));
		assertEquals(Colour.GREEN, colourAt(play.host.image, -1));
		assertEquals(Colour.NONE, colourAt(play.host.image, -3));

		// drawn in debug only
		play.host.plugin.setDebugOverlaysDisabled(true);
		play.host.tick();
		assertTrue(play.acts(3).contains("setDestination (2271, 4059, 0)"), play.acts(3).toString());
		assertEquals(Colour.NONE, colourAt(play.host.image, -7));
		play.host.plugin.setDebugOverlaysDisabled(false);

		play.host.tick();
		// the pools are gone while a fireball aimed elsewhere is in flight: no tile is marked
		assertEquals("Dodging attacks", play.task(4));
		for (int dx = -8; dx <= 2; dx++)
		{
			assertFalse(List.of(Colour.RED, Colour.GREEN).contains(colourAt(play.host.image, dx)));
		}
		// it has landed: the player walks back to the safe spot
		play.host.tick();
		assertTrue(play.acts(5).contains("setDestination (2272, 4059, 0)"), play.acts(5).toString());
	}

	private enum Colour
	{
		NONE, RED, GREEN, OTHER
	}

	/** The fill of the tile dx tiles east of the player. */
	private static Colour colourAt(BufferedImage image, int dx)
	{
		int rgb = image.getRGB(256 + dx * 16 + 7, 256 - 16 + 7);
		int r = rgb >> 16 & 0xff;
		int g = rgb >> 8 & 0xff;
		int b = rgb & 0xff;
		return r + g + b == 0 ? Colour.NONE : g == 0 && b == 0 ? Colour.RED : r == 0 && b == 0 ? Colour.GREEN : Colour.OTHER;
	}
}
