package reflect

import java.lang.reflect.Method
import kotlin.jvm.internal.TypeReference

/** TypeReference's own renderer, asString(Boolean): private in the standard library, so reached by reflection. */
private val asStringMethod: Method by lazy {
    TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
}

/**
 * TypeReference.asString(convertPrimitiveToWrapper) under its obfuscated name: the type as the
 * standard library renders it without kotlin-reflect (classifier, arguments, `?` when nullable),
 * primitives as their wrapper class when [convertPrimitiveToWrapper].
 */
fun TypeReference.a(convertPrimitiveToWrapper: Boolean): String =
    asStringMethod.invoke(this, convertPrimitiveToWrapper) as String
