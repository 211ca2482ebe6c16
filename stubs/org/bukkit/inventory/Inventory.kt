// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit.inventory

import org.bukkit.Material

class Inventory(val size: Int) : Iterable<ItemStack?> {
    private val items = arrayOfNulls<ItemStack>(size)

    fun getItem(slot: Int): ItemStack? = items[slot]

    fun setItem(slot: Int, item: ItemStack?) {
        items[slot] = item
    }

    override fun iterator(): Iterator<ItemStack?> = items.iterator()
}

data class ItemStack(val type: Material, val amount: Int = 1) {
    fun serializeAsBytes(): ByteArray = "$type $amount".toByteArray()

    companion object {
        fun deserializeBytes(bytes: ByteArray): ItemStack =
            String(bytes).split(" ").let { ItemStack(Material.valueOf(it[0]), it[1].toInt()) }
    }
}
