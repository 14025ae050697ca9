/*
 * Works out where the local player is by map region, mapping instance coordinates back to world
 * coordinates so region ids match normal map ids. containsRegion searches the regions the client
 * has loaded, while isInRegion compares against the player's own region.
 */
package fennenia.tasks;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionChecker
{
	@Inject
	private Client client;

	public boolean containsRegion(int targetRegionId) {
		return Arrays.stream(client.getMapRegions()).anyMatch(regionId -> regionId == targetRegionId);
	}

	public boolean isInRegion(int targetRegionId) {
		return currentRegionId() == targetRegionId;
	}

	public int currentRegionId() {
		WorldPoint world = client.getLocalPlayer().getWorldLocation();
		LocalPoint local = client.getLocalPlayer().getLocalLocation();
		boolean instanced = client.isInInstancedRegion();
		// Inside an instance, the raw world location is in instance space, so the local point is
		// converted back to its template world point.
		return instanced ? WorldPoint.fromLocalInstance(client, local).getRegionID() : world.getRegionID();
	}

	/**
	 * Maps a region point to its copies in the current instance and returns the copy on the
	 * player's plane that is nearest to them.
	 */
	public WorldPoint findNearestPoint(RegionPoint regionPoint)
	{
		Client client = Static.getClient();

		// Instance copies of the point that lie on the current plane
		List<WorldPoint> worldPoints = WorldPoint.toLocalInstance(client, regionPoint.toWorld())
				.stream()
				.filter(wp -> wp.getPlane() == client.getPlane()).collect(Collectors.toList());

		// Null when no copy lies on the player's plane.
		return worldPoints.stream().min(Comparator.comparingInt(wp -> wp.distanceTo(Players.getLocal()))).orElse(null);
	}
}
