// WorldGuard replacement: a world's manager finds the regions that hold a location.
package com.sk89q.worldguard.protection.managers

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.Location
import org.bukkit.World

class RegionManager {
    private val regions = LinkedHashMap<String, ProtectedRegion>()

    fun addRegion(region: ProtectedRegion) = regions.put(region.id, region)

    fun getRegion(id: String) = regions[id]

    fun getApplicableRegions(location: Location) = regions.values.filter { it.contains(location) }.toSet()

    companion object {
        private val managers = HashMap<World, RegionManager>()

        // Real WorldGuard has no of; managers come from its region container.
        fun of(world: World) = managers.getOrPut(world) { RegionManager() }
    }
}
