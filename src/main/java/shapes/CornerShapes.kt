package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape factories and the circle, under the names some layouts use; see [RoundedShapes]. */
object CornerShapes {
    /** The circle shape (CircleShape). */
    @JvmField
    val circle: RoundedCornerShape = RoundedShapes.circle

    /** The circle shape, under the other name callers read it by. */
    @JvmField
    val CIRCLE: RoundedCornerShape = RoundedShapes.circle

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedShapes.percent(percent)

    /** RoundedCornerShape(size) with every corner [size] dp. */
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** The top corners rounded ([topStart], [topEnd] in dp) and the bottom ones square. */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedShapes.rounded(topStart, topEnd)
}
