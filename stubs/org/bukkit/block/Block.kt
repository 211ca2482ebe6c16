// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit.block

import org.bukkit.Location

class Block(val location: Location)
