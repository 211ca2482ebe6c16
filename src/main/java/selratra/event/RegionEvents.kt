package selratra.event

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.entity.Player
import org.bukkit.event.Cancellable
import org.bukkit.event.Event

/** How a player came to enter or leave a region. */
public enum class Movement { CONNECT, SPAWN, TELEPORT, MOVE, DISCONNECT }

/** A player enters [region]; cancelling it cancels the move or teleport. */
public class RegionEnterEvent(public val player: Player, public val region: ProtectedRegion, public val movement: Movement) :
    Event(), Cancellable {
    override var isCancelled: Boolean = false
}

/** A player leaves [region]; cancelling it cancels the move or teleport. */
public class RegionLeaveEvent(public val player: Player, public val region: ProtectedRegion, public val movement: Movement) :
    Event(), Cancellable {
    override var isCancelled: Boolean = false
}
