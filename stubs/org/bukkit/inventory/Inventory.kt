// Bukkit stand-in.
package org.bukkit.inventory

import org.bukkit.Material

class Inventory(size: Int) : ArrayList<ItemStack?>(List(size) { null }) {
    fun setItem(slot: Int, item: ItemStack?) = set(slot, item)
}

data class ItemStack(val type: Material, val amount: Int = 1) {
    /**
     * Paper writes binary item data, not text.
     */
    fun serializeAsBytes() = "$type $amount".toByteArray()

    companion object {
        fun deserializeBytes(bytes: ByteArray) = String(bytes).split(" ").let { ItemStack(Material.valueOf(it[0]), it[1].toInt()) }
    }
}
