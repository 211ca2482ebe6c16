// WorldGuard replacement: a region is a box between two corners.
package com.sk89q.worldguard.protection.regions

import org.bukkit.Location

class ProtectedRegion(val id: String, private val min: Location, private val max: Location) {
    fun contains(location: Location): Boolean =
        location.x in min.x..max.x && location.y in min.y..max.y && location.z in min.z..max.z
}
