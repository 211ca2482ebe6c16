// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.inventory.Inventory
import java.util.UUID

class Player(val name: String, var location: Location) : OfflinePlayer(UUID.randomUUID()) {
    /** The inventory this player has open, if any. */
    var openInventory: Inventory? = null

    fun openInventory(inventory: Inventory) {
        openInventory = inventory
    }
}
