// Bukkit stand-in (a host program): only the members that selratra calls.
package org.bukkit.plugin.java

import java.io.File
import java.io.InputStream

abstract class JavaPlugin {
    /** Where the plugin keeps its files; the host sets it. */
    var dataFolder: File = File("plugins", javaClass.simpleName)

    open fun onEnable() {}

    open fun onDisable() {}

    fun getResource(name: String): InputStream? = javaClass.classLoader.getResourceAsStream(name)
}
