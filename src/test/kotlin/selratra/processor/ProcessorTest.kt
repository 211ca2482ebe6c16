/*
 * Runs KSP2 in process over one written source and checks what the module and resource processors
 * produce: plugin.yml with the module's name, version and main class, and resources.json with each
 * @AutoResource and its priority, 0 by default.
 */
package selratra.processor

import com.google.devtools.ksp.impl.KotlinSymbolProcessing
import com.google.devtools.ksp.processing.*
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.yaml.snakeyaml.Yaml
import selratra.annotation.ResourceInfo
import java.io.File

class ProcessorTest {

    @TempDir
    lateinit var dir: File

    /** Writes shop.Base, so ShopPlugin is valid only from the second round. */
    private val base = object : SymbolProcessorProvider {
        override fun create(environment: SymbolProcessorEnvironment) = object : SymbolProcessor {
            init {
                // Written when the processor is created, before the first round;
                // Dependencies(false) ties it to no source file.
                environment.codeGenerator.createNewFile(Dependencies(false), "shop", "Base").use { it.write("package shop\nopen class Base".toByteArray()) }
            }
            // Defers no symbols, so the provider adds nothing past Base.
            override fun process(resolver: Resolver) = emptyList<Nothing>()
        }
    }

    /** Runs KSP2 with both processors over a small module; returns the [output] file. */
    private fun process(output: String): String {
        File(dir, "Shop.kt").writeText("""
            package shop
            import selratra.annotation.*
            @Module(name = "Shop", version = "1.2") class ShopPlugin : Base()
            @AutoResource(priority = 5) object Prices
            @AutoResource class Stock
        """)
        val config = KSPJvmConfig.Builder().apply {
            moduleName = "shop"
            sourceRoots = listOf(dir)
            // The test class path serves as libraries, so the selratra annotations resolve in
            // Shop.kt.
            libraries = System.getProperty("java.class.path").split(File.pathSeparator).map(::File)
            jdkHome = File(System.getProperty("java.home"))
            // Every output goes to dir, so plugin.yml and resources.json land where process reads
            // them.
            projectBaseDir = dir
            outputBaseDir = dir
            cachesDir = dir
            classOutputDir = dir
            kotlinOutputDir = dir
            javaOutputDir = dir
            resourceOutputDir = dir
            jvmTarget = "17"
            languageVersion = "2.2"
            apiVersion = "2.2"
        }.build()
        val providers = listOf(base, ModuleProcessorProvider(), ResourceProcessorProvider())
        // Runs every round before returning, so the outputs exist when read.
        KotlinSymbolProcessing(config, providers, KspGradleLogger(KspGradleLogger.LOGGING_LEVEL_WARN)).execute()
        return File(dir, output).readText()
    }

    @Test
    fun `plugin yml names the module and its main class`() = assertEquals(
        mapOf("name" to "Shop", "version" to "1.2", "main" to "shop.ShopPlugin"), Yaml().load(process("plugin.yml")))

    @Test
    fun `resources json lists every auto resource with its priority`() = assertEquals(
        setOf(ResourceInfo("shop.Prices", 5), ResourceInfo("shop.Stock", 0)),
        Json.decodeFromString<List<ResourceInfo>>(process("resources.json")).toSet())
}
