/*
 * Declares a type that holds its owner as a changeable UUID.
 */
package selratra.interfaces

import java.util.UUID

public interface Ownerable {
    public var ownerId: UUID
}
