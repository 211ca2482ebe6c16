/*
 * Writes resources.json, which lists each valid class annotated with
 * selratra.annotation.AutoResource as a ResourceInfo of its qualified name and priority, encoded
 * with the shared json instance. It runs at most once per processor instance.
 */
package selratra.processor

import com.google.devtools.ksp.processing.CodeGenerator
import com.google.devtools.ksp.processing.Dependencies
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.validate
import kotlinx.serialization.encodeToString
import selratra.annotation.AutoResource
import selratra.annotation.ResourceInfo
import selratra.serializer.json
import java.io.OutputStreamWriter

public class ResourceProcessor(public val generator: CodeGenerator) : SymbolProcessor {

    public var invoked = false

    override fun process(resolver: Resolver): List<KSAnnotated> {
        if (invoked) return emptyList()

        val symbols = resolver.getSymbolsWithAnnotation("selratra.annotation.AutoResource")
            .filterIsInstance<KSClassDeclaration>()
            .toList()

        if (symbols.isEmpty()) return emptyList()

        // Sources include invalid symbols too, so the aggregating dependency covers every
        // annotated file even though only valid ones are listed.
        val symbolSources = symbols.map { it.containingFile!! }.toTypedArray()
        val values = symbols.filter { it.validate() }
            .map {
                val annotation = it.findAnnotation<AutoResource>()
                // Priority falls back to 0 when the annotation can't be read.
                ResourceInfo(it.qualifiedName!!.asString(), annotation?.priority ?: 0)
            }

        val stream = generator.createNewFile(Dependencies(true, *symbolSources), "", "resources", "json")
        OutputStreamWriter(stream, Charsets.UTF_8).use {
            it.write(json.encodeToString(values))
        }

        invoked = true

        // Invalid symbols are not returned, so KSP does not offer them again.
        return emptyList()
    }

}
