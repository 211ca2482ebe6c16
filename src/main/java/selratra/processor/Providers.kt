/*
 * Gives KSP the module and resource processors, each built with only the environment's code
 * generator, so neither gets options or a logger.
 */
package selratra.processor

import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

public class ModuleProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment) = ModuleProcessor(environment.codeGenerator)
}

public class ResourceProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment) = ResourceProcessor(environment.codeGenerator)
}
