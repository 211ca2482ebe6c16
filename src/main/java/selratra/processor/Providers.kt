package selratra.processor

import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

/** Loads [ModuleProcessor] into KSP. */
public class ModuleProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment): ModuleProcessor = ModuleProcessor(environment.codeGenerator)
}

/** Loads [ResourceProcessor] into KSP. */
public class ResourceProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment): ResourceProcessor = ResourceProcessor(environment.codeGenerator)
}
