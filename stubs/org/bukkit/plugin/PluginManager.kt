// Bukkit stand-in (a host program): runs the listeners registered for an event's own class.
package org.bukkit.plugin

import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

fun interface EventExecutor {
    fun execute(listener: Listener, event: Event)
}

class PluginManager {
    private class Registered(val type: Class<*>, val listener: Listener, val executor: EventExecutor, val plugin: JavaPlugin)

    private val registered = ArrayList<Registered>()

    fun registerEvent(type: Class<out Event>, listener: Listener, executor: EventExecutor, plugin: JavaPlugin) {
        registered += Registered(type, listener, executor, plugin)
    }

    fun callEvent(event: Event) {
        registered.filter { it.type == event.javaClass }.forEach { it.executor.execute(it.listener, event) }
    }

    fun enablePlugin(plugin: JavaPlugin): Unit = plugin.onEnable()

    fun disablePlugin(plugin: JavaPlugin) {
        plugin.onDisable()
        registered.removeAll { it.plugin == plugin }
    }
}
