/*
 * Enables a module: records it in Service, loads the classes resources.json lists, and calls each
 * public @Component method of the two framework resources, then of the listed ones by descending
 * priority; disabling saves placed blocks.
 */
package selratra

import org.bukkit.plugin.java.JavaPlugin
import selratra.annotation.Component
import selratra.annotation.ResourceInfo
import selratra.block.BlockResource
import selratra.event.RegionResource
import selratra.serializer.json

/** Base of a module's main class: starts the framework's resources, then the module's, higher priority first. */
public abstract class ModulePlugin : JavaPlugin() {

    override fun onEnable() {
        // Set first, since subscribe and BlockResource's file read it.
        Service.plugin = this
        val listed = getResource("resources.json")?.reader()?.use { json.decodeFromString<List<ResourceInfo>>(it.readText()) }
        val resources = listed.orEmpty().sortedByDescending { it.priority }.map {
            val type = Class.forName(it.name, true, javaClass.classLoader)
            // An object yields its INSTANCE field; any other class needs a no-arg constructor.
            runCatching { type.getField("INSTANCE").get(null) }.getOrElse { type.getDeclaredConstructor().newInstance() }
        }
        for (resource in listOf(RegionResource, BlockResource) + resources)
            resource.javaClass.methods.filter { it.isAnnotationPresent(Component::class.java) }.forEach { it.invoke(resource) }
    }

    override fun onDisable(): Unit = BlockResource.save()
}
