/*
 * Declares a module with no code of its own and a resource whose start, as a @Component,
 * subscribes handlers printing every region enter and leave with its movement.
 */
package selratra.example

import selratra.*
import selratra.annotation.*
import selratra.event.*

@Module(name = "Example", version = "1.0")
class ExampleModule : ModulePlugin()

/** Prints the region enter and leave events it gets. */
@AutoResource
object RegionLogger : Resource(Service) {
    @Component
    fun start() {
        subscribe<RegionEnterEvent> { println("${player.name} entered ${region.id} ($movement)") }
        subscribe<RegionLeaveEvent> { println("${player.name} left ${region.id} ($movement)") }
    }
}
