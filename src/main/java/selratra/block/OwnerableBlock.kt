package selratra.block

import org.bukkit.OfflinePlayer
import selratra.interfaces.Ownerable
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.UuidTag
import selratra.serializer.tag.impl.getUuid
import java.util.UUID

/**
 * Base implementation for owner-able blocks.
 *
 * @property [ownerId] UUID of the owner of this block.
 * @property [hasOwner] Whether this block has an owner.
 */
public open class OwnerableBlock : AbstractBlock, Ownerable {

    override lateinit var ownerId: UUID
    public val hasOwner: Boolean get() = ::ownerId.isInitialized

    public constructor() : super()
    public constructor(player: OfflinePlayer) : this(player.uniqueId)
    public constructor(owner: UUID) : super() {
        this.ownerId = owner
    }

    /**
     * A missing "Owner" entry keeps ownerId uninitialized, so hasOwner stays false rather than
     * failing here.
     */
    override fun load(tag: CompoundTag) {
        if ("Owner" in tag) this.ownerId = tag.getUuid("Owner")
    }

    /**
     * Skips the owner entry for unowned blocks because reading an uninitialized ownerId would
     * throw.
     */
    override fun save(tag: CompoundTag) {
        if (hasOwner) tag["Owner"] = UuidTag.of(ownerId)
    }

}
