// Small working replacement for WorldGuard's region manager: one a world, finding the regions that hold a location.
package com.sk89q.worldguard.protection.managers

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.Location
import org.bukkit.World

class RegionManager {
    private val regions = LinkedHashMap<String, ProtectedRegion>()

    fun addRegion(region: ProtectedRegion) {
        regions[region.id] = region
    }

    fun getRegion(id: String): ProtectedRegion? = regions[id]

    fun getApplicableRegions(location: Location): Set<ProtectedRegion> =
        regions.values.filterTo(LinkedHashSet()) { it.contains(location) }

    companion object {
        private val managers = HashMap<World, RegionManager>()

        /** The manager of that world's regions. */
        fun of(world: World): RegionManager = managers.getOrPut(world) { RegionManager() }
    }
}
