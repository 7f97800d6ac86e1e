package graphics

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/** A boxed Compose colour (Color in its packed Long form), with the app's named colours. */
class ColorValue(@JvmField val value: Long) {

    /** The colour in its packed form. */
    val packedValue: Long
        get() = value

    /** The Compose Color this value packs. */
    fun toColor(): Color = Color(value.toULong())

    companion object {
        /** Colour of the text and cards laid over the home background. */
        @JvmField
        val contentColor: Long = Color.White.value.toLong()

        /** Container colour of the home screen's main button. */
        @JvmField
        val buttonColor: Long = ColorPalette.primary

        /** Color.White, packed. */
        @JvmField
        val white: Long = Color.White.value.toLong()

        /** Color.Black, packed. */
        @JvmField
        val black: Long = Color.Black.value.toLong()

        /** Color.Unspecified, packed. */
        @JvmField
        val unspecified: Long = Color.Unspecified.value.toLong()

        /**
         * Color.copy in its compiled form on a packed colour: [mask] bits 2, 4 and 8 keep red, green
         * and blue (14 changes the alpha only); bit 1 keeps the alpha.
         */
        @JvmStatic
        fun withAlpha(color: Long, mask: Int, alpha: Float): Long {
            val c = Color(color.toULong())
            return c.copy(alpha = if (mask and 1 != 0) c.alpha else alpha).value.toLong()
        }
    }
}
