// Bukkit stand-in.
package org.bukkit.block

import org.bukkit.Location

class Block(val location: Location)
