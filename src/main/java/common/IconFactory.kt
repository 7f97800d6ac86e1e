package common

import java.util.UUID

/** Identifier helpers. */
object IconFactory {
    /** A new random UUID string; [expression] names the expression, as Kotlin's null check does. */
    @JvmStatic
    fun newUuid(expression: String): String = UUID.randomUUID().toString()
}
