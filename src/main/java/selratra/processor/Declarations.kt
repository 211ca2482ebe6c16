package selratra.processor

import com.google.devtools.ksp.getAnnotationsByType
import com.google.devtools.ksp.getDeclaredProperties
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSDeclaration
import com.google.devtools.ksp.symbol.KSName
import com.google.devtools.ksp.symbol.KSPropertyDeclaration

/**
 * Get the return type (the type of the value) of this property declaration.
 */
public val KSPropertyDeclaration.returnType: KSDeclaration get() =
    type.resolve().declaration

/**
 * Get the return type name (the fully qualified name of the return type of this
 * property declaration).
 */
public val KSPropertyDeclaration.returnTypeName: KSName? get() =
    returnType.qualifiedName

/**
 * Get the specified annotation of a specified type `T`.
 */
public inline fun <reified T : Annotation> KSAnnotated.findAnnotation(): T? =
    getAnnotationsByType(T::class).firstOrNull()

/**
 * Get all properties declared in this class including superclasses and properties
 * that overriden are filtered out.
 */
public inline val KSClassDeclaration.properties get() = getAllProperties()

/**
 * Get all properties declared in this class excluding the properties inherited
 * from super types.
 */
public inline val KSClassDeclaration.declaredProperties get() = getDeclaredProperties()
