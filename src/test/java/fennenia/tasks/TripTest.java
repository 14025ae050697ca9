package fennenia.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.Play.START;
import static standin.Play.at;

import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Play;

/**
 * The way from the fight to the bank, the house and back.
 */
class TripTest
{
	private static final String LOADOUT = "'bankLoadout': {'loadout': {'inventory': [{'id': 385, 'quantity': 10}]}}";
	private static final String AT_BANK = "'player': {'location': " + at(3139, 3632) + "}";

	@Test
	void walksToTheBankArea() throws Exception
	{
		var play = Play.play(LOADOUT, "{'player': {'location': " + at(2660, 3640) + "}}", "{}");
		assertEquals("Walking to bank", play.task(1));
		assertEquals(List.of("walkTo (3139, 3632, 0)"), play.acts(1));
		// on its way it clicks no more
		assertEquals("Walking to bank", play.task(2));
		assertEquals(List.of(), play.acts(2));
	}

	@Test
	void usesTheBankLoadoutThere() throws Exception
	{
		var play = Play.play(LOADOUT, "{" + AT_BANK + ", 'bank': [{'id': 385, 'quantity': 200}]}", "{}");
		assertEquals("Using Bankloadout", play.task(1));
		assertEquals(List.of("withdrawWithRetries loadout 5"), play.acts(1));
		assertEquals(10, play.host.client.inventory.get(0).getQuantity());
		assertEquals(190, play.host.client.bank.get(0).getQuantity());
		// complete now: the plug-in stops heading for the bank
		assertFalse(play.acts(2).contains("withdrawWithRetries loadout 5"));
		assertFalse(play.host.plugin.isRunning());
	}

	@Test
	void entersThePortalAtTheBankWhileHurt() throws Exception
	{
		var bank = "{" + AT_BANK + ", 'objects': [{'id': 26645, 'location': " + at(3134, 3628) + "}], "
			+ "'levels': {'HITPOINTS': 99}, 'boostedLevels': {'HITPOINTS': 70}}";
		var play = Play.play("", bank, "{}", "{'boostedLevels': {}}");
		// on the trip, not a tick after it ends
		assertEquals("Entering portal", play.task(1));
		assertEquals(List.of("interact object:26645 null"), play.acts(2));
		// restored: the trip ends
		assertNotEquals("Entering portal", play.task(3));
		assertFalse(play.host.plugin.isRunning());
	}

	@Test
	void drinksFromThePoolThenUsesTheJewelleryBoxInTheHouse() throws Exception
	{
		var house = "{'insideHouse': true, 'player': {'location': " + at(1900, 5700) + "}, "
			+ "'levels': {'HITPOINTS': 99}, 'boostedLevels': {'HITPOINTS': 70}, 'objects': ["
			+ "{'id': 29241, 'name': 'Ornate pool of Rejuvenation', 'location': " + at(1902, 5700) + "}, "
			+ "{'id': 29156, 'name': 'Ornate jewellery box', 'location': " + at(1899, 5700) + "}]}";
		var play = Play.play(LOADOUT, house, "{'boostedLevels': {}}", "{'widgets': [{'group': 590, 'child': 0}]}");
		assertEquals("Handling house", play.task(1));
		assertEquals(List.of("interact object:29241 Drink"), play.acts(1));
		assertEquals(List.of("interact object:29156 null"), play.acts(2));
		assertEquals(List.of("type 3"), play.acts(3));
	}

	@Test
	void travelsBackByTeleport() throws Exception
	{
		var play = Play.play("", "{" + AT_BANK + ", 'inventory': [{'id': 13132}]}",
			"{'mapRegions': [13130], 'inventory': [{'id': 8013}], 'houseLocation': 'RELLEKKA_POH_PORTAL'}");
		assertEquals("Traversing to Rel", play.task(1));
		assertTrue(play.acts(1).contains("interact item:13132 "));
		assertFalse(play.host.plugin.isRunning());
		assertEquals(List.of("interact item:8013 null"), play.acts(2));
	}

	@Test
	void walksToTheBoatInRellekka() throws Exception
	{
		var play = Play.play("", START, "{'mapRegions': [10553], 'destination': null, 'player': {'location': " + at(2630, 3690) + "}}");
		// the trader's name is a hidden string: no NPC has it, so the task walks to the boarding point
		assertEquals("Boarding boat", play.task(2));
		assertEquals(List.of("walkTo (2640, 3694, 0)"), play.acts(2));
	}

	@Test
	void entersTheFightAndCountsTheTrip() throws Exception
	{
		var island = "'mapRegions': [9023], 'destination': null, 'player': {'location': " + at(2272, 4049) + "}";
		// the entry's action is a hidden string that yields ""
		var entry = "'objects': [{'id': 31990, 'actions': [''], 'location': " + at(2269, 4059) + "}]";
		var play = Play.play("", START, "{" + island + "}", "{" + entry + "}", "{}", "{'instanced': true}");
		assertEquals(List.of("walkTo (2272, 4049, 0)"), play.acts(2));
		assertEquals("Entering fight", play.task(3));
		assertEquals(List.of("interact object:31990 null"), play.acts(3));
		// clicked again until inside: still one trip
		assertEquals(List.of("interact object:31990 null"), play.acts(4));
		assertEquals(1, play.host.plugin.getTripCount());
	}

	@Test
	void claimsDeathItemsOnceAStopIsRequested() throws Exception
	{
		var play = Play.play("", "{'events': [{'type': 'ChatMessage', 'data': {'message': 'any'}}]}",
			"{'viewingOptions': true}", "{'viewingOptions': false, 'canContinue': true}");
		assertEquals("Claiming death items", play.task(2));
		assertEquals(List.of("chooseOption null 2"), play.acts(2));
		assertFalse(play.host.plugin.isStopRequested());
	}
}
