// Bukkit stand-in.
package org.bukkit.event

/**
 * Lacks Bukkit's required getHandlers.
 */
abstract class Event

interface Cancellable {
    var isCancelled: Boolean
}

interface Listener
