/*
 * Runs a module without a server: builds the main class plugin.yml names, enables it, adds a
 * region and sends a player two moves, then disables it.
 */
package selratra.example

import com.sk89q.worldguard.protection.regions.ProtectedRegion
import org.bukkit.*
import org.bukkit.entity.Player
import org.bukkit.event.player.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import selratra.regionManager
import java.io.File

/** The server's part: loads the module that plugin.yml names and moves a player. */
fun main() {
    val main = Yaml().load<Map<String, String>>(ClassLoader.getSystemResourceAsStream("plugin.yml"))["main"]
    val plugin = Class.forName(main).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.dataFolder = File("target/plugins")
    val manager = Bukkit.getPluginManager()
    manager.enablePlugin(plugin)
    val world = Bukkit.getWorld("world")
    fun at(x: Double) = Location(world, x, 0.0, 0.0)
    // The region spans x 0 to 9, so the move to 5 goes inside and the move to 20 outside.
    world.regionManager().addRegion(ProtectedRegion("market", at(0.0), at(9.0)))
    val player = Player("steve", at(20.0))
    for (x in listOf(5.0, 20.0)) manager.callEvent(PlayerMoveEvent(player, player.location, at(x)))
    manager.disablePlugin(plugin)
}
