package selratra.annotation

import com.google.devtools.ksp.symbol.KSClassDeclaration
import kotlinx.serialization.Serializable

/** Marks the main class of a module; KSP writes its `plugin.yml`. */
@Target(AnnotationTarget.CLASS)
public annotation class Module(val name: String, val version: String)

/** Marks a resource that its module starts, higher [priority] first; KSP lists it in `resources.json`. */
@Target(AnnotationTarget.CLASS)
public annotation class AutoResource(val priority: Int = 0)

/** Marks a function that starts a resource. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Component

/** A module's main class and its [Module] annotation. */
public class ModuleInfo(public val main: KSClassDeclaration, public val module: Module) {
    /** The contents of `plugin.yml`. */
    public fun toMap(): Map<String, String> =
        mapOf("name" to module.name, "version" to module.version, "main" to main.qualifiedName!!.asString())
}

/** An entry of `resources.json`: a resource's class name and priority. */
@Serializable
public data class ResourceInfo(val name: String, val priority: Int)
