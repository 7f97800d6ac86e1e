package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's basic shapes, under the names their callers read them by. */
object Shapes {
    val rectangle: Shape = RectangleShape
}
