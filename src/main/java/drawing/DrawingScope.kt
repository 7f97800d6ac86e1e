package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Compose's DrawScope under the name callers use. */
typealias DrawingScope = DrawScope

/** [dp] density-independent pixels in pixels of this scope. */
fun DrawScope.toPx(dp: Float): Float = dp * density

/** A circle of a packed colour at the centre of the scope. */
fun DrawScope.drawCircle(color: Long, radius: Float, style: DrawStyle) {
    drawCircle(Color(color.toULong()), radius, style = style)
}
