// Bukkit stand-in.
package org.bukkit.event.block

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.Event

/**
 * Bukkit adds air and physical actions.
 */
enum class Action { LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK }

class BlockBreakEvent(val block: Block, val player: Player) : Event()
