package selratra.serializer.tag.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.Bukkit
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import java.util.UUID

/** A value that a block saves. */
@Serializable
public sealed class Tag

/** Tags by key. */
@Serializable
@SerialName("compound")
public class CompoundTag(private val tags: MutableMap<String, Tag> = HashMap()) : Tag() {
    public operator fun contains(key: String): Boolean = key in tags
    public operator fun get(key: String): Tag? = tags[key]
    public operator fun set(key: String, value: Tag) {
        tags[key] = value
    }
}

@Serializable
@SerialName("uuid")
public class UuidTag(public val value: String) : Tag() {
    public companion object {
        public fun of(uuid: UUID): UuidTag = UuidTag(uuid.toString())
    }
}

/** An inventory's size and its items by slot, each as [ItemStack.serializeAsBytes]. */
@Serializable
@SerialName("inventory")
public class InventoryTag(public val size: Int, public val items: Map<Int, ByteArray>) : Tag()

public fun CompoundTag.getUuid(key: String): UUID = UUID.fromString((this[key] as UuidTag).value)

public fun CompoundTag.getInventory(key: String): Inventory {
    val tag = this[key] as InventoryTag
    val inventory = Bukkit.createInventory(null, tag.size)
    tag.items.forEach { (slot, bytes) -> inventory.setItem(slot, ItemStack.deserializeBytes(bytes)) }
    return inventory
}

public fun Inventory.toTag(): InventoryTag =
    InventoryTag(size, (0 until size).mapNotNull { slot -> getItem(slot)?.let { slot to it.serializeAsBytes() } }.toMap())
