package selratra.block

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Player
import selratra.serializer.tag.impl.CompoundTag

/** A click on a block. */
public class Click(public val isLeft: Boolean)

/** A custom block, placed with [BlockResource.place]; it is loaded through its no-arg constructor. */
public abstract class AbstractBlock {

    /**
     * BlockResource.place sets this before load runs; reading it earlier throws.
     */
    public lateinit var location: Location
    public val world: World get() = location.world

    /**
     * The click's isLeft is true only for a left click on the block.
     */
    public open fun onInteract(player: Player, click: Click) {}

    public open fun onBreak(player: Player) {}

    /**
     * The tag passed in is the one save filled, and location is already set when this runs.
     */
    public open fun load(tag: CompoundTag) {}

    public open fun save(tag: CompoundTag) {}
}
