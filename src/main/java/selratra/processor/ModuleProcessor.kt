/*
 * Turns the first valid class annotated with selratra.annotation.Module into a plugin.yml
 * resource: its declaration and annotation become a ModuleInfo, whose map is dumped as YAML. The
 * invoked flag limits output to one file per processor instance.
 */
package selratra.processor

import com.google.devtools.ksp.processing.CodeGenerator
import com.google.devtools.ksp.processing.Dependencies
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.validate
import org.yaml.snakeyaml.Yaml
import selratra.annotation.Module
import selratra.annotation.ModuleInfo
import java.io.OutputStreamWriter

public class ModuleProcessor(public val generator: CodeGenerator) : SymbolProcessor {

    public var invoked = false

    override fun process(resolver: Resolver): List<KSAnnotated> {
        if (invoked) return emptyList()

        val symbols = resolver.getSymbolsWithAnnotation("selratra.annotation.Module")
            .filterIsInstance<KSClassDeclaration>()
            .toList()

        if (symbols.isEmpty()) return emptyList()

        // If no candidate validates yet, all are returned so KSP offers them again in a later
        // round.
        val main = symbols.firstOrNull { it.validate() } ?: return symbols
        val module = main.findAnnotation<Module>() ?: return emptyList()

        val info = ModuleInfo(main, module)

        // The empty package name puts plugin.yml at the root of the generated resources.
        val stream = generator.createNewFile(Dependencies(true, main.containingFile!!), "", "plugin", "yml")
        OutputStreamWriter(stream, Charsets.UTF_8).use {
            Yaml().dump(info.toMap(), it)
            it.flush()
        }

        invoked = true

        return emptyList()
    }

}
