package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Compose colour maths in the packed (Long) form, under the name its callers use. */
object ColorMath {

    /** Compose `Color(argb)`: the packed value of an ARGB colour. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    /** Color.luminance() of a packed colour (0 for black, 1 for white). */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
