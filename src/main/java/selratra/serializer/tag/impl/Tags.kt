/*
 * Defines the serializable tag tree blocks save into: a compound of named tags, a UUID kept as its
 * string, and an inventory kept as bytes per slot, plus readers that cast the tag under a key and
 * rebuild its value.
 */
package selratra.serializer.tag.impl

import kotlinx.serialization.Serializable
import org.bukkit.Bukkit
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import java.util.UUID

@Serializable
public sealed class Tag

/** Tags by key. */
@Serializable
public class CompoundTag(private val tags: MutableMap<String, Tag> = HashMap()) : Tag() {
    public operator fun contains(key: String): Boolean = key in tags
    public operator fun get(key: String): Tag? = tags[key]
    public operator fun set(key: String, value: Tag): Unit = tags.set(key, value)
}

@Serializable
public class UuidTag(public val value: String) : Tag() {
    public companion object {
        public fun of(uuid: UUID): UuidTag = UuidTag(uuid.toString())
    }
}

/** An inventory's items by slot, each as [ItemStack.serializeAsBytes]; its size is their count. */
@Serializable
public class InventoryTag(public val items: List<ByteArray?>) : Tag()

/**
 * Throws if the key is missing or holds another tag, since the cast fails.
 */
public fun CompoundTag.getUuid(key: String): UUID = UUID.fromString((this[key] as UuidTag).value)

public fun CompoundTag.getInventory(key: String): Inventory {
    val items = (this[key] as InventoryTag).items
    val inventory = Bukkit.createInventory(null, items.size)
    /**
     * A null entry, an empty slot, is restored as empty.
     */
    items.forEachIndexed { slot, bytes -> inventory.setItem(slot, bytes?.let(ItemStack::deserializeBytes)) }
    return inventory
}

public fun Inventory.toTag(): InventoryTag = InventoryTag(map { it?.serializeAsBytes() })
