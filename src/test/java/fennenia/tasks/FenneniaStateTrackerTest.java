package fennenia.tasks;

import static fennenia.tasks.FightTest.fight;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Play.START;
import static standin.Play.at;
import static standin.Play.fennenia;

import org.junit.jupiter.api.Test;
import standin.Play;

/**
 * The rules by which the tracker keeps the fight's state.
 */
class FenneniaStateTrackerTest
{
	private static final String ATTACKING = "'npcs': [" + fennenia(8058).replace("'size'", "'animation': 7951, 'size'") + "]";
	private static final String ATTACK = "'events': [{'type': 'AnimationChanged', 'data': {'actor': 1}}]";

	@Test
	void acidPhaseHoldsTheAttackWhileAcidFlies() throws Exception
	{
		var acid = "'projectiles': [{'id': 1483, 'remainingCycles': 60, 'target': " + at(2275, 4061) + "}]";
		var play = Play.play("", START, fight("'specEnergy': 0"),
			fight(acid + ", 'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}]"), "{}", "{'projectiles': []}");
		assertTrue(play.acts(2).contains("interact npc:8058 null"));
		assertFalse(play.acts(3).contains("interact npc:8058 null"));
		assertFalse(play.acts(4).contains("interact npc:8058 null"));
		assertTrue(play.acts(5).contains("interact npc:8058 null"), play.acts(5).toString());
		assertEquals(TaskContext.Phase.NORMAL, play.host.injector.getInstance(TaskContext.class).getPhase());
	}

	@Test
	void lootingWindowClosesAtFenneniasFirstAttack() throws Exception
	{
		var floor = "'items': {'536': {'actions': ['']}}, 'groundItems': [{'id': 536, 'location': " + at(2271, 4058) + "}]";
		var play = Play.play("", START, fight(floor),
			"{'events': [{'type': 'AnimationChanged', 'data': {'actor': 'player'}}]}", "{" + ATTACKING + ", " + ATTACK + "}");
		assertTrue(play.acts(2).contains("interact tileitem:536 null"));
		// the player's own animation is no attack of Fennenia's
		assertTrue(play.acts(3).contains("interact tileitem:536 null"));
		assertFalse(play.acts(4).contains("interact tileitem:536 null"));
	}

	@Test
	void specialAttackWaitsAfterEnergyIsSpent() throws Exception
	{
		var play = Play.play("", START, fight(""), "{'specEnergy': 50, 'specEnabled': false}", "{'tickCount': 377}", "{'tickCount': 378}");
		assertTrue(play.acts(2).contains("toggleSpec true"));
		assertFalse(play.acts(3).contains("toggleSpec true"));
		assertFalse(play.acts(377).contains("toggleSpec true"));
		assertTrue(play.acts(378).contains("toggleSpec true"));
	}

	@Test
	void eatsEarlyBeforeEverySeventhAttack() throws Exception
	{
		var play = Play.start("", START, fight(""), "{" + ATTACKING + ", " + ATTACK + "}", "{" + ATTACK + "}", "{" + ATTACK + "}",
			"{" + ATTACK + "}", "{" + ATTACK + "}", "{" + ATTACK + "}", "{" + ATTACK + "}");
		var context = play.host.injector.getInstance(TaskContext.class);
		for (int tick = 1; tick <= 7; tick++)
		{
			play.host.tick();
			assertFalse(context.shouldEatEarly());
		}
		play.host.tick();
		assertTrue(context.shouldEatEarly());
		assertEquals(8, context.getLastAttackTick());
		play.host.tick();
		assertFalse(context.shouldEatEarly());
	}

	@Test
	void dodgeHoldsAntifireUntilThePlayerHasStepped() throws Exception
	{
		var potion = "'inventory': [{'id': 22209}], 'items': {'22209': {'name': 'Extended super antifire(4)', 'actions': ['']}}";
		var fireball = "'projectiles': [{'id': 1481, 'remainingCycles': 60, 'target': " + at(2272, 4059) + "}], "
			+ "'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}]";
		var play = Play.play("", START, fight(potion + ", 'superAntifire': true"), "{'superAntifire': false, " + fireball + "}",
			"{'projectiles': []}", "{'destination': null, 'player': {'location': " + at(2274, 4059) + "}}");
		assertTrue(play.acts(3).contains("setDestination (2274, 4059, 0)"));
		assertFalse(play.acts(4).contains("interact item:22209 null"));
		assertTrue(play.acts(5).contains("interact item:22209 null"), play.acts(5).toString());
	}
}
