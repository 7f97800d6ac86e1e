package r0

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under its obfuscated name, in the packed (Long) form compiled callers use: the
 * constants [b] (black), [d] (white), [g] (transparent) and [h] (unspecified), and Color.copy and
 * Color.alpha as functions of a packed colour.
 */
object s_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val d: Long = Color.White.value.toLong()

    @JvmField
    val g: Long = Color.Transparent.value.toLong()

    @JvmField
    val h: Long = Color.Unspecified.value.toLong()

    /** Color.copy in its compiled form: [mask] bit 1 keeps the alpha (14 changes the alpha only). */
    @JvmStatic
    fun b(color: Long, mask: Int, alpha: Float): Long {
        val c = Color(color.toULong())
        return c.copy(alpha = if (mask and 1 != 0) c.alpha else alpha).value.toLong()
    }

    /** Color.alpha of a packed colour. */
    @JvmStatic
    fun d(color: Long): Float = Color(color.toULong()).alpha
}
