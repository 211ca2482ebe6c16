// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit.event

abstract class Event

interface Cancellable {
    var isCancelled: Boolean
}

interface Listener
