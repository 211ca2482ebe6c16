package selratra

import com.sk89q.worldguard.protection.managers.RegionManager
import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.Location
import org.bukkit.World

/** The WorldGuard region manager of this world. */
public fun World.regionManager(): RegionManager = RegionManager.of(this)

/** The regions that hold this location. */
public fun Location.regions(): Set<ProtectedRegion> = world.regionManager().getApplicableRegions(this)
