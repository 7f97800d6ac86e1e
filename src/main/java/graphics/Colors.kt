package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color(Int) and Color(Long) factories, returning the packed Long form. */
object Colors {

    /** Color(argb Int). */
    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb Long). */
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()
}
