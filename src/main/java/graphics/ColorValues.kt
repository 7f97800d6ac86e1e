package graphics

import androidx.compose.ui.graphics.Color

/** Compose colour values in their packed (Long) form, as the card colour helpers pass them. */
object ColorValues {
    /** Color.Unspecified, packed. */
    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

    /**
     * Color.copy with a defaults mask: bit 0 keeps the alpha, bits 1 to 3 keep red, green and blue
     * (so mask 14 changes the alpha only).
     */
    @JvmStatic
    fun copy(color: Long, mask: Int, alpha: Float, red: Float = 0f, green: Float = 0f, blue: Float = 0f): Long {
        val c = Color(color.toULong())
        return c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }
}
