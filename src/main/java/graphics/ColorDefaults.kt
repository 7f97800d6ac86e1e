package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color constants and Color.copy in their packed (Long) form, under the name callers use. */
object ColorDefaults {

    /** Color.White. */
    @JvmField
    val white: Long = Color.White.value.toLong()

    /** Color.White. */
    @JvmField
    val WHITE: Long = white

    /** Color.Black. */
    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** Color.Black. */
    @JvmField
    val BLACK: Long = black

    /** The colour of progress spinners: the app's primary. */
    @JvmField
    val PROGRESS: Long = app.ui.theme.ColorPalette.primary

    /** The base colour buttons tint with alpha: Color.Black. */
    @JvmField
    val base: Long = Color.Black.value.toLong()

    /** The app's primary colour. */
    @JvmField
    val primary: Long = app.ui.theme.ColorPalette.primary

    /** The app's colour for content on surfaces. */
    @JvmField
    val onSurface: Long = app.ui.theme.ColorPalette.onSurface

    /** Color.Black, the colour a shader brush paints with. */
    @JvmField
    val defaultColor: Long = black

    /** Color.copy(alpha, red, green, blue) in its compiled form; mask bits 1, 2, 4, 8 keep that channel. */
    @JvmStatic
    fun copy(color: Long, mask: Int, alpha: Float): Long {
        val c = Color(color.toULong())
        return c.copy(alpha = if (mask and 1 != 0) c.alpha else alpha).value.toLong()
    }

    /** Color.copy(alpha = [alpha]); see [copy]. */
    @JvmStatic
    fun copyWithAlpha(color: Long, mask: Int, alpha: Float): Long = copy(color, mask, alpha)

    /** Color.copy(alpha = [alpha]); see [copy]. */
    @JvmStatic
    fun withAlpha(color: Long, mask: Int, alpha: Float): Long = copy(color, mask, alpha)
}

/** Boxes a packed colour as Compose's Color. */
fun ColorDefaults(packed: Long): Color = Color(packed.toULong())
