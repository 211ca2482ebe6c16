// Bukkit stand-in: runs the listeners of an event's own class.
package org.bukkit.plugin

import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

fun interface EventExecutor {
    fun execute(listener: Listener, event: Event)
}

class PluginManager {
    private val registered = ArrayList<Pair<JavaPlugin, (Event) -> Unit>>()

    fun registerEvent(type: Class<out Event>, listener: Listener, executor: EventExecutor, plugin: JavaPlugin) {
        registered += plugin to { event -> if (event.javaClass == type) executor.execute(listener, event) }
    }

    fun callEvent(event: Event) = registered.toList().forEach { it.second(event) }

    /**
     * Bukkit skips an already enabled plugin; this calls onEnable every time.
     */
    fun enablePlugin(plugin: JavaPlugin) = plugin.onEnable()

    fun disablePlugin(plugin: JavaPlugin) {
        plugin.onDisable()
        registered.removeAll { it.first == plugin }
    }
}
