package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Compose's colour compositing in the packed (Long) form. */
object ColorBlending {
    /** [foreground] composited over [background] (Color.compositeOver). */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
