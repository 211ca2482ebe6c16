package selratra.block

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Player
import selratra.serializer.tag.impl.CompoundTag

/** A click on a block. */
public class Click(public val isLeft: Boolean)

/**
 * Base of a custom block. Subclasses keep a no-arg constructor,
 * used when the block is loaded.
 */
public abstract class AbstractBlock {

    /** Where the block is placed. */
    public lateinit var location: Location
    public val world: World get() = location.world

    public open fun onInteract(player: Player, click: Click) {}

    public open fun onBreak(player: Player) {}

    /** Read this block's state from [tag]. */
    public open fun load(tag: CompoundTag) {}

    /** Write this block's state to [tag]. */
    public open fun save(tag: CompoundTag) {}
}
