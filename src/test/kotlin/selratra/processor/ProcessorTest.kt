package selratra.processor

import com.google.devtools.ksp.impl.KotlinSymbolProcessing
import com.google.devtools.ksp.processing.KSPJvmConfig
import com.google.devtools.ksp.processing.KspGradleLogger
import com.google.devtools.ksp.processing.SymbolProcessorProvider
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

    /** Runs KSP2 in-process with [provider] over [source] and returns the resource output directory. */
    private fun process(provider: SymbolProcessorProvider, source: String): File {
        val sources = File(dir, "src").apply { mkdirs() }
        File(sources, "Module.kt").writeText(source)
        val config = KSPJvmConfig.Builder().apply {
            moduleName = "test"
            sourceRoots = listOf(sources)
            javaSourceRoots = listOf()
            libraries = System.getProperty("java.class.path").split(File.pathSeparator).map(::File)
            jdkHome = File(System.getProperty("java.home"))
            projectBaseDir = dir
            outputBaseDir = File(dir, "out")
            cachesDir = File(dir, "caches")
            classOutputDir = File(dir, "classes")
            kotlinOutputDir = File(dir, "kotlin")
            javaOutputDir = File(dir, "java")
            resourceOutputDir = File(dir, "resources")
            jvmTarget = "17"
            languageVersion = "2.2"
            apiVersion = "2.2"
        }.build()
        KotlinSymbolProcessing(config, listOf(provider), KspGradleLogger(KspGradleLogger.LOGGING_LEVEL_WARN)).execute()
        return File(dir, "resources")
    }

    @Test
    fun `plugin yml names the module and its main class`() {
        val out = process(ModuleProcessorProvider(), """
            package test.module
            @selratra.annotation.Module(name = "Shop", version = "1.2")
            class ShopPlugin
        """.trimIndent())
        val yml = Yaml().load<Map<String, String>>(File(out, "plugin.yml").readText())
        assertEquals(mapOf("name" to "Shop", "version" to "1.2", "main" to "test.module.ShopPlugin"), yml)
    }

    @Test
    fun `resources json lists every auto resource with its priority`() {
        val out = process(ResourceProcessorProvider(), """
            package test.module
            import selratra.annotation.AutoResource
            @AutoResource(priority = 5) object Shops
            @AutoResource class Prices
        """.trimIndent())
        val listed = Json.decodeFromString<List<ResourceInfo>>(File(out, "resources.json").readText())
        assertEquals(setOf(ResourceInfo("test.module.Shops", 5), ResourceInfo("test.module.Prices", 0)), listed.toSet())
    }
}
