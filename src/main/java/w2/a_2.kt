package w2

import androidx.media3.common.util.Assertions

/** Media3's argument assertions (Assertions) under their obfuscated name. */
object a_2 {
    /** Assertions.checkArgument: throws IllegalArgumentException when [expression] is false. */
    @JvmStatic
    fun d(expression: Boolean) {
        Assertions.checkArgument(expression)
    }
}
