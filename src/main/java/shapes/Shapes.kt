package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape factories, under the names the banner composables use. */
object Shapes {
    /** CircleShape. */
    @JvmField
    val circle: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    /** A fully rounded (pill) shape: 50% corners. */
    @JvmField
    val ROUND: RoundedCornerShape = RoundedCornerShape(50)

    /** RoundedCornerShape(radius.dp) on every corner. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(percent) on every corner. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape with the top corners rounded by [topStart] and [topEnd] dp and square bottom corners. */
    @JvmStatic
    fun roundedPair(topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
}
