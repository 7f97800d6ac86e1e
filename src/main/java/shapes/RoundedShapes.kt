package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape factories, under the names their callers use. */
object RoundedShapes {

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun percent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape with the top corners rounded (dp) and the bottom ones square. */
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    /** The circle shape (CircleShape, a 50 percent RoundedCornerShape). */
    @JvmStatic
    val circle: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(percent), under the name some callers use. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
