package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape, under the name its callers read it by. */
object RectShape {
    @JvmField
    val instance: Shape = RectangleShape
}
