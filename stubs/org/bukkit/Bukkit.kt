// Bukkit stand-in.
package org.bukkit

import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.PluginManager
import java.util.UUID

object Bukkit {
    private val pluginManager = PluginManager()
    private val worlds = HashMap<String, World>()

    fun getPluginManager() = pluginManager

    /**
     * Bukkit gives null for an unknown world; this creates one instead.
     */
    fun getWorld(name: String) = worlds.getOrPut(name) { World(name) }

    fun createInventory(holder: Any?, size: Int) = Inventory(size)
}

class World(val name: String) {
    val dropped = ArrayList<Pair<Location, ItemStack>>()

    fun dropItemNaturally(location: Location, item: ItemStack) = dropped.add(location to item)
}

data class Location(val world: World, val x: Double, val y: Double, val z: Double)

open class OfflinePlayer(val uniqueId: UUID)

enum class Material { DIAMOND }
