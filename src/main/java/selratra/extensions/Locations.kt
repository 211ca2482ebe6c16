package selratra.extensions

import org.bukkit.Location

/** The location one block higher. */
public fun Location.up(): Location = Location(world, x, y + 1, z)
