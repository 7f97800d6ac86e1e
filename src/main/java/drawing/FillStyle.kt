package drawing

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's fill draw style, reached as its Java singleton. */
object FillStyle {
    @JvmField
    val INSTANCE: DrawStyle = Fill
}
