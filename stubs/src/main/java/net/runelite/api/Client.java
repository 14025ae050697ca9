// Stand-in for the game client API, not the client: the game world, in memory, read from a JSON scenario.
package net.runelite.api;

import com.openosrs.client.game.WorldLocation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

/**
 * A class with public fields filled from the scenario, whereas RuneLite's Client is an interface
 * that the game implements.
 */
public class Client
{
	public int tickCount;
	public boolean instanced;
	public int[] mapRegions = {};
	public GameState gameState = GameState.LOGGED_IN;
	public Player player = new Player();
	public WorldPoint destination;
	public Map<Skill, Integer> levels = new HashMap<>();
	public Map<Skill, Integer> boostedLevels = new HashMap<>();
	public List<NPC> npcs = new ArrayList<>();
	public List<TileItem> groundItems = new ArrayList<>();
	public List<TileObject> objects = new ArrayList<>();
	public List<Projectile> projectiles = new ArrayList<>();
	public List<Item> inventory = new ArrayList<>();
	public List<Item> bank = new ArrayList<>();
	public Map<EquipmentInventorySlot, Item> equipment = new HashMap<>();
	public Map<Integer, ItemComposition> items = new HashMap<>();
	public Map<Integer, Integer> varbits = new HashMap<>();
	public List<Widget> widgets = new ArrayList<>();
	public List<Prayer> activePrayers = new ArrayList<>();
	public int[] runePouch = {0, 0, 0, 0};
	public int specEnergy = 100;
	public boolean specEnabled;
	public boolean poisoned;
	public boolean venomed;
	public boolean antifire;
	public boolean superAntifire;
	public boolean bankOpen;
	public boolean bankPinOpen;
	public boolean enterInputOpen;
	public boolean canContinue;
	public boolean viewingOptions;
	public boolean insideHouse;
	public WorldLocation houseLocation;
	/** Every act on the game, one line each: "tick N: act target argument". */
	public final transient List<String> acts = new ArrayList<>();

	/**
	 * This is not a RuneLite Client method. The stubs' interact and useOn calls add a line here
	 * instead of acting in the game.
	 */
	public void record(String act, Object target, Object... arguments)
	{
		acts.add(Stream.concat(Stream.of("tick " + tickCount + ":", act, target), Arrays.stream(arguments))
			.map(o -> o instanceof int[] ? Arrays.toString((int[]) o) : String.valueOf(o))
			.collect(Collectors.joining(" ")));
	}

	public NPC npc(int index)
	{
		return npcs.stream().filter(n -> n.index == index).findFirst().orElse(null);
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public Player getLocalPlayer()
	{
		return player;
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public int getPlane()
	{
		return player.getWorldLocation().getPlane();
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public int getRealSkillLevel(Skill skill)
	{
		return levels.getOrDefault(skill, 1);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
	}

	public ItemComposition getItemComposition(int id)
	{
		return items.get(id);
	}

	public LocalPoint getLocalDestinationLocation()
	{
		return destination == null ? null : LocalPoint.fromWorld(this, destination);
	}
}
