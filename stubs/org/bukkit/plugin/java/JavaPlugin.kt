// Bukkit stand-in.
package org.bukkit.plugin.java

import java.io.File

abstract class JavaPlugin {
    /**
     * Bukkit's loader sets this.
     */
    lateinit var dataFolder: File

    open fun onEnable() {}

    open fun onDisable() {}

    fun getResource(name: String) = javaClass.classLoader.getResourceAsStream(name)
}
