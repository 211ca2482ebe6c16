/*
 * Tracks which WorldGuard regions each online player is in and fires enter and leave events when
 * they join, respawn, teleport, move, quit or are kicked. Every player event feeds updateRegion,
 * which compares the cached region set with the regions applicable at the target location. A
 * cancelled enter or leave event rolls the set back and cancels the move. The cache, keyed by
 * player UUID, is the only shared state and is dropped on quit or kick.
 */
package selratra.event

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import java.util.UUID
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerKickEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.event.player.PlayerRespawnEvent
import org.bukkit.event.player.PlayerTeleportEvent
import selratra.Resource
import selratra.Service
import selratra.annotation.Component
import selratra.cache.ICache
import selratra.cache.StandardCache
import selratra.regionManager
import selratra.regions

object RegionResource: Resource(Service) {

    /**
     * Holds, per player UUID, the regions last confirmed for that player; updateRegion edits the
     * set it gets from here and then puts it back.
     */
    val regionCache: ICache<UUID, MutableSet<ProtectedRegion>> = StandardCache()

    @Component
    fun start() {
        subscribe<PlayerJoinEvent> {
            updateRegion(player, player.location, Movement.CONNECT)
        }

        subscribe<PlayerRespawnEvent> {
            updateRegion(player, respawnLocation, Movement.SPAWN)
        }

        subscribe<PlayerTeleportEvent> {
            // Cancelling the teleport when a region event was cancelled keeps the player where the
            // restored region set says they are.
            isCancelled = updateRegion(player, to!!, Movement.TELEPORT)
        }


        subscribe<PlayerMoveEvent> {
            isCancelled = updateRegion(player, to!!, Movement.MOVE)
        }

        subscribe<PlayerQuitEvent> {
            runCatching {
                // Players with no cache entry fire no leave events; the leave events use the
                // regions at the current location, not the cached set.
                regionCache.remove(player.uniqueId) ?: return@runCatching
                player.location.regions().forEach {
                    Bukkit.getPluginManager().callEvent(RegionLeaveEvent(player,it,Movement.DISCONNECT))
                }
            }
        }

        subscribe<PlayerKickEvent> {
            // A cancelled kick keeps the player online, so their cache entry must stay.
            if (isCancelled) return@subscribe
            runCatching {
                regionCache.remove(player.uniqueId) ?: return@runCatching
                player.location.regions().forEach {
                    Bukkit.getPluginManager().callEvent(RegionLeaveEvent(player,it,Movement.DISCONNECT))
                }
            }
        }
    }



    /**
     * Returns true only when a listener cancelled an enter or leave event; any exception gives
     * false through getOrDefault.
     */
    private fun updateRegion(player: Player, location: Location, movement: Movement): Boolean {
        return runCatching {
            val manager = location.world.regionManager()

            val current = regionCache.get(player.uniqueId) ?: HashSet()
            val regions = manager.getApplicableRegions(location)
            // A copy made before any change, so a cancellation can restore the set exactly.
            val oldRegions = HashSet(current)

            // Enter events fire before leave events, so walking from region A into region B fires
            // enter B, then leave A.
            for (r in regions) {
                if (!current.contains(r)) {
                    val event = RegionEnterEvent(player, r, movement)
                    Bukkit.getPluginManager().callEvent(event)

                    if (event.isCancelled) {
                        current.clear()
                        current.addAll(oldRegions)

                        return true
                    } else {
                        current.add(r)
                    }
                }
            }

            // Iterates over a copy because the loop removes elements from current.
            for (r in current.toList()) {
                if (!regions.contains(r)) {
                    // region was removed from the manager
                    if (manager.getRegion(r.id) != r) {
                        current.remove(r)
                        continue
                    }

                    val event = RegionLeaveEvent(player, r, movement)
                    Bukkit.getPluginManager().callEvent(event)

                    if (event.isCancelled) {
                        current.clear()
                        current.addAll(oldRegions)
                        return true
                    } else {
                        current.remove(r)
                    }
                }
            }

            // Reached only when nothing was cancelled, so a player's first cache entry is created
            // here.
            regionCache.put(player.uniqueId, current)
            false
        }.getOrDefault(false)
    }
}
