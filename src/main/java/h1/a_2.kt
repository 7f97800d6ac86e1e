package h1

import androidx.compose.ui.unit.Constraints

/**
 * Compose's Constraints under its obfuscated name: [a] is the packed value; the companion reads a
 * packed value as Constraints' getters do.
 */
class a_2(@JvmField val a: Long) {
    companion object {
        /** Constraints.hasBoundedHeight. */
        @JvmStatic
        fun c(value: Long): Boolean = Constraints(value).hasBoundedHeight

        /** Constraints.hasBoundedWidth. */
        @JvmStatic
        fun d(value: Long): Boolean = Constraints(value).hasBoundedWidth

        /** Constraints.maxHeight. */
        @JvmStatic
        fun g(value: Long): Int = Constraints(value).maxHeight

        /** Constraints.maxWidth. */
        @JvmStatic
        fun h(value: Long): Int = Constraints(value).maxWidth
    }
}
