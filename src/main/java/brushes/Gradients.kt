package brushes

import androidx.compose.ui.graphics.Brush
import graphics.ColorValue

/** Compose's gradient brushes, under the names their callers use. */
object Gradients {

    /** Brush.verticalGradient(colors) over the full height. */
    @JvmStatic
    fun vertical(colors: List<ColorValue>): Brush = Brush.verticalGradient(colors.map { it.toColor() })

    /** Brush.horizontalGradient(colors) over the full width. */
    @JvmStatic
    fun horizontal(colors: List<ColorValue?>): Brush = Brush.horizontalGradient(colors.map { it!!.toColor() })
}
