/*
 * Keeps custom blocks in a cache keyed by Location, hands interact and break events to them, and
 * persists them in blocks.json in the plugin's data folder. start, called on enable, empties the
 * cache and rebuilds each saved block from its class name and tag; save, called on disable, writes
 * every cached block's class, world, coordinates and tag.
 */
package selratra.block

import kotlinx.serialization.Serializable
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.event.block.Action
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.event.player.PlayerInteractEvent
import selratra.Resource
import selratra.Service
import selratra.annotation.Component
import selratra.cache.StandardCache
import selratra.serializer.json
import selratra.serializer.tag.impl.CompoundTag
import java.io.File

/** Keeps the placed blocks by location, hands them their clicks and breaks, and saves them. */
public object BlockResource : Resource(Service) {

    @Serializable
    private class SavedBlock(val type: String, val world: String, val x: Double, val y: Double, val z: Double, val tag: CompoundTag)

    public val blocks: StandardCache<Location, AbstractBlock> = StandardCache()

    private val file get() = File(service.plugin.dataFolder, "blocks.json")

    public fun place(location: Location, block: AbstractBlock) {
        block.location = location
        blocks.put(location, block)
    }

    @Component
    public fun start() {
        blocks.clear()
        if (file.exists()) for (saved in json.decodeFromString<List<SavedBlock>>(file.readText())) {
            val type = Class.forName(saved.type, true, service.plugin.javaClass.classLoader)
            val block = type.getDeclaredConstructor().newInstance() as AbstractBlock
            place(Location(Bukkit.getWorld(saved.world), saved.x, saved.y, saved.z), block)
            // Runs after place, so location is already set when load reads it.
            block.load(saved.tag)
        }
        subscribe<PlayerInteractEvent> {
            // A block is found only by a Location equal to its own; only LEFT_CLICK_BLOCK counts
            // as a left click.
            clickedBlock?.let { blocks.get(it.location) }?.onInteract(player, Click(action == Action.LEFT_CLICK_BLOCK))
        }
        // Removed before onBreak, so a broken block is not saved.
        subscribe<BlockBreakEvent> { blocks.remove(block.location)?.onBreak(player) }
    }

    public fun save() {
        file.parentFile.mkdirs()
        file.writeText(json.encodeToString(blocks.values.map {
            val tag = CompoundTag()
            it.save(tag)
            with(it.location) { SavedBlock(it.javaClass.name, world.name, x, y, z, tag) }
        }))
    }
}
