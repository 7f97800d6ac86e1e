package graphics

import androidx.compose.ui.graphics.Color

/** Compose colour helpers in their packed (Long) form, under the name callers use. */
object ColorUtil {

    /** Compose `Color(argb)`: the packed value of an ARGB colour. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** Compose `Color(argb)` of an int: the packed value of an ARGB colour. */
    @JvmStatic
    fun fromArgbInt(argb: Int): Long = Color(argb).value.toLong()
}
