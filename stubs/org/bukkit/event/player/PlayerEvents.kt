// Bukkit stand-in.
package org.bukkit.event.player

import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.block.Action

abstract class PlayerEvent(val player: Player) : Event()

class PlayerJoinEvent(player: Player) : PlayerEvent(player)

class PlayerQuitEvent(player: Player) : PlayerEvent(player)

class PlayerKickEvent(player: Player) : PlayerEvent(player), Cancellable {
    override var isCancelled = false
}

class PlayerRespawnEvent(player: Player, val respawnLocation: Location) : PlayerEvent(player)

open class PlayerMoveEvent(player: Player, val from: Location, val to: Location?) : PlayerEvent(player), Cancellable {
    override var isCancelled = false
}

class PlayerTeleportEvent(player: Player, from: Location, to: Location?) : PlayerMoveEvent(player, from, to)

/**
 * Bukkit's PlayerInteractEvent is cancellable and also carries an item and block face.
 */
class PlayerInteractEvent(player: Player, val action: Action, val clickedBlock: Block?) : PlayerEvent(player)
