package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose graphics top-level values under a shrunk holder; colors in their compiled (packed long) form. */
object I_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb int), packed. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb long), packed. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
