package selratra.interfaces

import java.util.UUID

/** Something that a player owns. */
public interface Ownerable {
    public var ownerId: UUID
}
