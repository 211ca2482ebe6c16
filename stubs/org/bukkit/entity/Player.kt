// Bukkit stand-in.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.inventory.Inventory
import java.util.UUID

class Player(val name: String, var location: Location) : OfflinePlayer(UUID.randomUUID()) {
    /**
     * Bukkit's is a non-null InventoryView.
     */
    var openInventory: Inventory? = null

    fun openInventory(inventory: Inventory) = run { openInventory = inventory }
}
