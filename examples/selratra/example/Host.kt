package selratra.example

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.*
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.*
import org.bukkit.event.player.*
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import selratra.block.*
import selratra.regionManager
import java.io.File

/** The server's part: loads the module that plugin.yml names and plays it a few steps. */
fun main(args: Array<String>) {
    val main = Yaml().load<Map<String, String>>(ClassLoader.getSystemResourceAsStream("plugin.yml"))["main"]
    val plugin = Class.forName(main).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.dataFolder = File(args[0])
    val manager = Bukkit.getPluginManager()
    manager.enablePlugin(plugin)
    val world = Bukkit.getWorld("world")
    fun at(x: Double) = Location(world, x, 0.0, 0.0)
    world.regionManager().addRegion(ProtectedRegion("market", at(0.0), at(9.0)))
    val player = Player("steve", at(20.0))
    for (x in listOf(5.0, 20.0)) manager.callEvent(PlayerMoveEvent(player, player.location, at(x)))

    BlockResource.place(at(1.0), ContainerBlock(Bukkit.createInventory(null, 9).apply { setItem(0, ItemStack(Material.DIAMOND, 2)) }))
    manager.callEvent(PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, Block(at(1.0))))
    println("right click opens ${player.openInventory?.filterNotNull()}")
    manager.callEvent(BlockBreakEvent(Block(at(1.0)), player))
    println("break drops ${world.dropped.map { "${it.second} at y=${it.first.y}" }}")
    manager.disablePlugin(plugin)
    println("disabled, saved: ${File(plugin.dataFolder, "blocks.json").readText()}")
}
