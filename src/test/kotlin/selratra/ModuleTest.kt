/*
 * Tests the framework on the stub server: each test enables a fresh TestModule over a temporary
 * data folder and disables it after, and a disable then enable inside a test saves and reloads the
 * blocks.
 */
package selratra

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.*
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.*
import org.bukkit.event.player.*
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.io.TempDir
import selratra.annotation.Component
import selratra.block.*
import selratra.event.*
import selratra.extensions.up
import java.io.File

class TestModule : ModulePlugin()

val started = ArrayList<String>()

object Low { @Component fun start() = started.add("low") }

/**
 * A class, so ModulePlugin builds it with its constructor rather than reading INSTANCE.
 */
class High { @Component fun start() = started.add("high") }

class ModuleTest {

    @TempDir
    lateinit var dir: File
    private val plugin = TestModule()
    private val manager = Bukkit.getPluginManager()
    private val world = Bukkit.getWorld("world")
    /**
     * Declared after world, because at reads world while the test is built.
     */
    private val player = Player("steve", at(20.0))
    private fun at(x: Double) = Location(world, x, 0.0, 0.0)
    /**
     * Looks up with a new Location, found because it equals the stored key.
     */
    private fun <T> blockAt(x: Double) = BlockResource.blocks.get(at(x)) as T

    @BeforeEach
    fun enable() {
        // Must precede enablePlugin, since BlockResource.start reads blocks.json from here; a
        // fresh dir holds none.
        plugin.dataFolder = dir
        started.clear()
        manager.enablePlugin(plugin)
    }

    @AfterEach
    fun disable() = manager.disablePlugin(plugin)

    @Test
    fun `the resources in resources json start, higher priority first`() = assertEquals(listOf("high", "low"), started)

    @Test
    fun `moving in and out of a region fires enter and leave, a cancelled enter cancels the move`() {
        world.regionManager().addRegion(ProtectedRegion("spawn", at(0.0), at(10.0)))
        val events = ArrayList<String>()
        object : Resource(Service) {}.run {
            // Only the first enter is cancelled, as events has one entry only then.
            subscribe<RegionEnterEvent> { events += "enter $movement"; isCancelled = events.size == 1 }
            subscribe<RegionLeaveEvent> { events += "leave $movement" }
        }
        // The player joins at x 20, outside the region, so no event is expected.
        manager.callEvent(PlayerJoinEvent(player))
        // Moves to 5, 5, 20, 5: the first enter is cancelled so the second move enters again, and
        // the cancelled kick before the move to 20 adds no leave.
        val cancelled = listOf(5.0, 5.0, 20.0, 5.0).map { x ->
            if (x == 20.0) manager.callEvent(PlayerKickEvent(player).apply { isCancelled = true })
            PlayerMoveEvent(player, player.location, at(x)).also { manager.callEvent(it) }.isCancelled
        }
        assertEquals(listOf(true, false, false, false), cancelled)
        player.location = at(5.0)
        listOf(PlayerKickEvent(player), PlayerQuitEvent(player)).forEach(manager::callEvent)
        assertEquals(listOf("enter MOVE", "enter MOVE", "leave MOVE", "enter MOVE", "leave DISCONNECT"), events)
    }

    @Test
    fun `a container opens on a right click, is saved, and drops its items one block higher`() {
        val inventory = Bukkit.createInventory(null, 9).apply { setItem(4, ItemStack(Material.DIAMOND, 3)) }
        BlockResource.place(at(1.0), ContainerBlock(inventory))
        BlockResource.place(at(2.0), ContainerBlock())
        val opened = listOf(Action.LEFT_CLICK_BLOCK, Action.RIGHT_CLICK_BLOCK).map {
            manager.callEvent(PlayerInteractEvent(player, it, Block(at(1.0))))
            player.openInventory
        }
        assertEquals(listOf(null, inventory), opened)

        // Saves to blocks.json and loads again, so the blocks below are new instances rebuilt from
        // their tags.
        disable()
        enable()
        assertEquals(inventory, blockAt<ContainerBlock>(1.0).inventory)
        assertFalse(blockAt<ContainerBlock>(2.0).hasInventory)
        manager.callEvent(BlockBreakEvent(Block(at(2.0)), player))
        manager.callEvent(BlockBreakEvent(Block(at(1.0)), player))
        // Only the block at 1 drops, its slot 4 stack one block higher; the empty block at 2 drops
        // nothing.
        assertEquals(listOf(at(1.0).up() to inventory[4]), world.dropped)
        assertFalse(at(1.0) in BlockResource.blocks)
    }

    @Test
    fun `an owned block keeps its owner and an unowned one stays unowned`() {
        BlockResource.place(at(1.0), OwnerableBlock(player))
        BlockResource.place(at(2.0), OwnerableBlock())
        disable()
        enable()
        assertEquals(player.uniqueId, blockAt<OwnerableBlock>(1.0).ownerId)
        assertFalse(blockAt<OwnerableBlock>(2.0).hasOwner)
    }
}
