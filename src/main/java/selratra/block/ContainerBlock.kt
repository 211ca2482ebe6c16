package selratra.block

import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory
import selratra.extensions.up
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.getInventory
import selratra.serializer.tag.impl.toTag

/**
 * Base implementation for blocks that operate similar to a chest.
 */
public open class ContainerBlock : AbstractBlock {

    public constructor() : super()
    public constructor(inv: Inventory) : super() {
        inventory = inv
    }

    /** Inventory instance associated with this block. */
    public lateinit var inventory: Inventory
    /** Whether the inventory is associated with this block. */
    public val hasInventory: Boolean get() = ::inventory.isInitialized

    /** If the inventory of this block should be dropped when the block is broken. */
    public var dropInventory: Boolean = true

    override fun onInteract(player: Player, click: Click) {
        // Only non-left clicks open the inventory, and only once one has been set.
        if (!click.isLeft && hasInventory) {
            player.openInventory(inventory)
            return
        }
    }

    /**
     * Drops every stored item one block above this block's location, so items do not spawn inside
     * the block itself. Nothing is dropped unless dropInventory is true.
     */
    override fun onBreak(player: Player) {
        if (dropInventory && hasInventory) {
            val loc = location.up()
            inventory.forEach { item ->
                // Empty slots are iterated as null
                if (item != null)
                    world.dropItemNaturally(loc, item)
            }
        }
    }

    /**
     * Leaves the current inventory untouched when the tag has no "Container" entry, so an
     * inventory given to the constructor is not cleared.
     */
    override fun load(tag: CompoundTag) {
        if ("Container" in tag)
            inventory = tag.getInventory("Container")
    }

    /**
     * Writes nothing when no inventory was ever set, so load later keeps an unset inventory unset.
     */
    override fun save(tag: CompoundTag) {
        if (hasInventory)
            tag["Container"] = inventory.toTag()
    }

}
