/*
 * Reaches WorldGuard regions from Bukkit: a world's region manager, and the set of regions that
 * manager finds applicable at a location.
 */
package selratra

import com.sk89q.worldguard.protection.managers.RegionManager
import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.Location
import org.bukkit.World

/** The WorldGuard region manager of this world. */
public fun World.regionManager(): RegionManager = RegionManager.of(this)

public fun Location.regions(): Set<ProtectedRegion> = world.regionManager().getApplicableRegions(this)
