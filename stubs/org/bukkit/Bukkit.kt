// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit

import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.PluginManager
import java.util.UUID

object Bukkit {
    private val pluginManager = PluginManager()
    private val worlds = HashMap<String, World>()

    fun getPluginManager(): PluginManager = pluginManager

    /** The world of that name; the stand-in loads it on first use. */
    fun getWorld(name: String): World = worlds.getOrPut(name) { World(name) }

    fun createInventory(holder: Any?, size: Int): Inventory = Inventory(size)
}

class World(val name: String) {
    /** What was dropped, in order, so it can be read. */
    val dropped: MutableList<Pair<Location, ItemStack>> = ArrayList()

    fun dropItemNaturally(location: Location, item: ItemStack) {
        dropped += location to item
    }
}

data class Location(val world: World, val x: Double, val y: Double, val z: Double)

open class OfflinePlayer(val uniqueId: UUID)

enum class Material { STONE, DIAMOND }
