package selratra.annotation

import com.google.devtools.ksp.symbol.KSClassDeclaration
import kotlinx.serialization.Serializable

/** Marks the main class of a module; KSP writes its `plugin.yml`. */
public annotation class Module(val name: String, val version: String)

/** Marks a resource that its module starts, higher [priority] first. */
public annotation class AutoResource(val priority: Int = 0)

/** Marks a function that starts a resource. */
public annotation class Component

/** A module's main class and its [Module] annotation, as `plugin.yml` holds them. */
public class ModuleInfo(public val main: KSClassDeclaration, public val module: Module) {
    /**
     * For ShopPlugin this gives name Shop, version 1.2 and main shop.ShopPlugin; qualifiedName is
     * null for local or anonymous classes, so this throws there.
     */
    public fun toMap(): Map<String, String> =
        mapOf("name" to module.name, "version" to module.version, "main" to main.qualifiedName!!.asString())
}

/** A resource as `resources.json` lists it. */
@Serializable
public data class ResourceInfo(val name: String, val priority: Int)
