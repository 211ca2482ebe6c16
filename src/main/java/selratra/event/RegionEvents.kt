package selratra.event

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.entity.Player
import org.bukkit.event.Cancellable
import org.bukkit.event.Event

/** How a player came to enter or leave a region. */
public enum class Movement { CONNECT, SPAWN, TELEPORT, MOVE, DISCONNECT }

/** A player enters or leaves [region]; cancelling it cancels the move or teleport. */
public abstract class RegionEvent(public val player: Player, public val region: ProtectedRegion, public val movement: Movement) :
    Event(), Cancellable {
    /**
     * Every event starts out not cancelled, and any handler may set the flag.
     */
    override var isCancelled: Boolean = false
}

public class RegionEnterEvent(player: Player, region: ProtectedRegion, movement: Movement) : RegionEvent(player, region, movement)

/**
 * ModuleTest expects a single leave with DISCONNECT when a player is kicked and then quits while
 * inside a region.
 */
public class RegionLeaveEvent(player: Player, region: ProtectedRegion, movement: Movement) : RegionEvent(player, region, movement)
