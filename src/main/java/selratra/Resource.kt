package selratra

import org.bukkit.Bukkit
import org.bukkit.event.Event
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

/** Holds the enabled plugin that resources register their listeners for. */
public object Service {
    /**
     * ModulePlugin.onEnable sets this; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var plugin: JavaPlugin
}

/** A listener whose `@Component` functions start it. */
public open class Resource(public val service: Service) : Listener {

    /** Run [handler] on every event of type `T`. */
    public inline fun <reified T : Event> subscribe(noinline handler: T.() -> Unit) {
        // T is reified, so its class is known at runtime; the handler belongs to service.plugin
        // and goes when that plugin is disabled.
        Bukkit.getPluginManager().registerEvent(T::class.java, this, { _, event -> handler(event as T) }, service.plugin)
    }
}
