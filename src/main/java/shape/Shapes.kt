package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's basic shapes, under the names their callers read them by. */
object Shapes {
    /** RectangleShape. */
    @JvmField
    val shape: Shape = RectangleShape

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
