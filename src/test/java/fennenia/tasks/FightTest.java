package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Play.FIGHT;
import static standin.Play.START;
import static standin.Play.at;
import static standin.Play.fennenia;

import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Play;

/**
 * The tasks of the fight, each in the instance in front of Fennenia.
 */
class FightTest
{
	static final String AWAKE = "'npcs': [" + fennenia(8058) + "]";
	static final String RANGING_POTION = "'inventory': [{'id': 23733}], 'items': {'23733': {'name': 'Divine ranging potion(4)'}}";

	static String fight(String world)
	{
		return "{" + FIGHT + ", " + AWAKE + (world.isEmpty() ? "" : ", " + world) + "}";
	}

	/** A full inventory: the item first, then 27 others. */
	static String fullInventory(int first)
	{
		var full = new StringBuilder("{'id': " + first + "}");
		for (int i = 0; i < 27; i++)
		{
			full.append(", {'id': 11804}");
		}
		return full.toString();
	}

	@Test
	void alchsAnItemWhenConfigured() throws Exception
	{
		var play = Play.play("'alch': true", START, fight("'inventory': [{'id': 1303}]"));
		assertTrue(play.acts(2).contains("cast item:1303 HIGH_LEVEL_ALCHEMY"), play.acts(2).toString());
	}

	@Test
	void praysWithATargetAndTurnsPrayersOffWithout() throws Exception
	{
		var play = Play.play("", START, fight("'equipment': {'WEAPON': {'id': 21012}}, 'varbits': {'5451': 1}"), "{'npcs': []}");
		assertTrue(play.acts(2).contains("flick [PROTECT_FROM_MAGIC, RIGOUR]"), play.acts(2).toString());
		assertEquals("Pray", play.task(3));
		assertEquals(List.of("disableAllPrayers null"), play.acts(3));
	}

	@Test
	void meleePrayersFollowTheUnlockAndThePrayerLevel() throws Exception
	{
		var play = Play.play("", START, fight(""), fight("'varbits': {'3909': 1}"), fight("'varbits': {'3909': 1}, 'levels': {'PRAYER': 60, 'HITPOINTS': 99}"));
		assertTrue(play.acts(2).contains("flick [PROTECT_FROM_MAGIC, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES]"), play.acts(2).toString());
		assertTrue(play.acts(3).contains("flick [PROTECT_FROM_MAGIC, PIETY]"), play.acts(3).toString());
		assertTrue(play.acts(4).contains("flick [PROTECT_FROM_MAGIC, CHIVALRY]"), play.acts(4).toString());
	}

	@Test
	void attacksInTheLoadoutsGearUnlessAlreadyAttacking() throws Exception
	{
		var worn = START.replaceFirst("\\{", "{'equipment': {'WEAPON': {'id': 21012}}, ");
		var play = Play.play("'bankLoadout': {'loadout': {'equipmentSetup': {'ids': [21012]}}}", worn, fight("'specEnergy': 0"),
			fight("'player': {'location': " + at(2272, 4059) + ", 'interacting': 1}"));
		assertTrue(play.acts(2).containsAll(List.of("swapTo [21012]", "interact npc:8058 null")), play.acts(2).toString());
		assertFalse(play.acts(3).contains("interact npc:8058 null"));
	}

	@Test
	void specialAttackMakesRoomThenToggles() throws Exception
	{
		var play = Play.play("", START, fight("'inventory': [" + fullInventory(1751) + "]"), fight("'inventory': [{'id': 11804}]"));
		// a full inventory: the cheapest item, a carried 1751 first, is used to make room
		assertTrue(play.acts(2).contains("interact item:1751 null"), play.acts(2).toString());
		assertFalse(play.acts(2).contains("toggleSpec true"));
		assertTrue(play.acts(3).containsAll(List.of("interact item:11804 null", "toggleSpec true")), play.acts(3).toString());
	}

	@Test
	void boltSwapStopsAtItsHiddenNames() throws Exception
	{
		var play = Play.play("", START, fight("'inventory': [{'id': 21944}], 'items': {'21944': {'name': 'Ruby dragon bolts (e)'}}"));
		assertTrue(play.out().contains("Swapping bolts threw java.lang.NullPointerException"));
	}

	@Test
	void eatingStopsAtItsHiddenAction() throws Exception
	{
		var play = Play.play("", START, fight("'inventory': [{'id': 385}], 'items': {'385': {'name': 'Shark', 'actions': ['Eat']}}"));
		assertTrue(play.out().contains("Eat threw java.lang.NullPointerException"));
	}

	@Test
	void tickEatingFindsNoFenneniaUnderItsHiddenName() throws Exception
	{
		var play = Play.play("", START, fight("'inventory': [{'id': 3144}], 'items': {'3144': {'name': 'Cooked karambwan', 'actions': ['Eat']}}"));
		assertFalse(play.acts(2).stream().anyMatch(act -> act.contains("item:3144")));
		assertFalse(play.out().contains("Tick eat threw"));
	}

	@Test
	void prayerPotionIsLookedForOnlyWhenPrayerIsLow() throws Exception
	{
		var potion = "'inventory': [{'id': 2434}], 'items': {'2434': {'name': 'Prayer potion(4)'}}";
		var play = Play.play("", START, fight(potion));
		assertFalse(play.out().contains("Prayer pot threw"));
		play = Play.play("", START, fight(potion + ", 'boostedLevels': {'PRAYER': 15}"));
		assertTrue(play.out().contains("Prayer pot threw java.lang.NullPointerException"));
	}

	@Test
	void drinksAntifireUnlessProtected() throws Exception
	{
		// the potion's name and action are hidden strings that yield ""
		var potion = "'inventory': [{'id': 22209}], 'items': {'22209': {'name': 'Extended super antifire(4)', 'actions': ['']}}";
		var play = Play.play("", START, fight(potion), fight(potion + ", 'superAntifire': true"));
		assertTrue(play.acts(2).contains("interact item:22209 null"), play.acts(2).toString());
		assertFalse(play.acts(3).contains("interact item:22209 null"));
	}

	@Test
	void drinksACombatPotionWhileTheBoostIsLow() throws Exception
	{
		var play = Play.play("", START, fight(RANGING_POTION), fight(RANGING_POTION + ", 'boostedLevels': {'RANGED': 112}"));
		assertTrue(play.acts(2).contains("interact item:23733 Drink"), play.acts(2).toString());
		assertFalse(play.acts(3).contains("interact item:23733 Drink"));
	}

	@Test
	void looksForAntiVenomFiveSecondsAfterTheVenom() throws Exception
	{
		var venom = fight("'venomed': true, 'inventory': [{'id': 12913}], 'items': {'12913': {'name': 'Anti-venom+(4)'}}, "
			+ "'events': [{'type': 'VarbitChanged', 'data': {'varpId': 102}}]");
		var play = Play.start("", START, venom, "{}");
		play.host.tick();
		play.host.tick();
		assertFalse(play.out().contains("Venom threw"));
		Thread.sleep(5000);
		play.host.tick();
		// the anti-venom's name is a hidden string that yields null
		assertTrue(play.out().contains("Venom threw java.lang.NullPointerException"));
	}

	@Test
	void killsTheZombifiedSpawn() throws Exception
	{
		var spawnAttack = "'projectiles': [{'id': 1484, 'remainingCycles': 60, 'target': " + at(2272, 4059) + "}], "
			+ "'events': [{'type': 'ProjectileMoved', 'data': {'projectile': 0}}], "
			+ "'player': {'location': " + at(2272, 4059) + ", 'interacting': 1}";
		var spawn = "{'index': 2, 'id': 8063, 'location': " + at(2275, 4057) + "}";
		var play = Play.play("", START, fight(""), fight(spawnAttack),
			"{'projectiles': [], 'player': {'location': " + at(2272, 4059) + "}, 'npcs': [" + fennenia(8058) + ", " + spawn + "]}",
			"{'npcs': [" + fennenia(8058) + ", " + spawn.replace("}", ", 'dead': true}") + "]}");
		// frozen by the spawn attack: the player stops attacking
		assertTrue(play.acts(3).contains("setDestination (2272, 4059, 0)"), play.acts(3).toString());
		assertFalse(play.acts(3).contains("interact npc:8058 null"));
		assertTrue(play.acts(4).contains("cast npc:8063 CRUMBLE_UNDEAD"), play.acts(4).toString());
		assertFalse(play.acts(4).contains("interact npc:8058 null"));
		assertTrue(play.acts(5).contains("interact npc:8058 null"), play.acts(5).toString());
	}

	@Test
	void lootsTheKillThenWhatFenneniaDropsOnWaking() throws Exception
	{
		var items = "'items': {'1201': {'price': 30000}, '536': {'price': 2000, 'actions': ['']}}";
		var floor = "'groundItems': [{'id': 1201, 'location': " + at(2270, 4058) + "}, {'id': 536, 'location': " + at(2271, 4058) + "}]";
		var play = Play.play("", START, "{" + FIGHT + ", " + items + ", " + floor + "}", fight(floor));
		// after the kill, the most valuable stack first
		assertEquals("Loot", play.task(2));
		assertEquals(List.of("interact tileitem:1201 "), play.acts(2));
		// Fennenia has woken and not attacked yet: the lootable stack is picked up
		assertEquals("Loot", play.task(3));
		assertTrue(play.acts(3).contains("interact tileitem:536 null"), play.acts(3).toString());
	}

	@Test
	void eatsToMakeRoomForValuableLootAndHoldsTheTick() throws Exception
	{
		// the food's action is a hidden string that yields null
		var items = "'items': {'385': {'name': 'Shark', 'actions': [null]}, '11804': {'name': 'Bones'}, '1201': {'price': 30000}}";
		var floor = "'groundItems': [{'id': 1201, 'location': " + at(2270, 4058) + "}]";
		var play = Play.play("", START, "{" + FIGHT + ", 'npcs': [" + fennenia(8059) + "], 'inventory': [" + fullInventory(385) + "], " + items + ", " + floor + "}");
		assertEquals("Loot", play.task(2));
		assertEquals(List.of("interact item:385 null", "interact tileitem:1201 "), play.acts(2));
	}

	@Test
	void pokesTheSleepingFennenia() throws Exception
	{
		var asleep = "{" + FIGHT + ", 'npcs': [" + fennenia(8059) + "]}";
		var play = Play.play("", START, asleep);
		assertEquals("Poke", play.task(2));
		assertEquals(List.of("interact npc:8059 "), play.acts(2));
		// too few supplies: no poke
		play = Play.play("'multiple': 1", START, asleep);
		assertFalse(play.acts(2).contains("interact npc:8059 "));
	}

	@Test
	void fleesToTheHouseWhenLowWithoutFood() throws Exception
	{
		var play = Play.play("", START, fight("'boostedLevels': {'HITPOINTS': 40}"));
		assertTrue(play.acts(2).contains("enterHouse null"));
	}

	@Test
	void fleesWhenLowAndHitSoonAfterAnAction() throws Exception
	{
		var potion = fight("'tickCount': 40, " + RANGING_POTION);
		var low = "'boostedLevels': {'HITPOINTS': 30}";
		var hit = "'events': [{'type': 'HitsplatApplied', 'data': {'actor': 'player'}}]";
		var play = Play.play("'eatAtHP': 10", START, potion, "{" + low + ", " + hit + "}");
		assertEquals("Flee", play.task(41));
		assertTrue(play.acts(41).contains("enterHouse null"), play.acts(41).toString());
		// no hit for over five ticks: no flee
		play = Play.play("'eatAtHP': 10", START, potion, "{" + low + "}");
		assertFalse(play.acts(41).contains("enterHouse null"), play.acts(41).toString());
	}

	@Test
	void walksBackToTheSafeSpotOnce() throws Exception
	{
		var play = Play.play("", START, fight("'player': {'location': " + at(2275, 4056) + "}"), "{}");
		assertEquals("Walking to original safe spot", play.task(2));
		assertTrue(play.acts(2).contains("setDestination (2272, 4059, 0)"), play.acts(2).toString());
		assertFalse(play.acts(3).contains("setDestination (2272, 4059, 0)"));
	}
}
