package app.viewmodel.factories

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Material 3 Shapes with rounded [small], [medium] and [large] corners (dp); [mask] bits
 * (the positions of small, medium and large in Shapes: 2, 4 and 8) leave that size at the library's default.
 */
class ShapeStyle(small: Float, medium: Float, large: Float, mask: Int) {
    @JvmField
    val shapes: Shapes = Shapes().let { defaults ->
        defaults.copy(
            small = if (mask and 2 != 0) defaults.small else RoundedCornerShape(small.dp),
            medium = if (mask and 4 != 0) defaults.medium else RoundedCornerShape(medium.dp),
            large = if (mask and 8 != 0) defaults.large else RoundedCornerShape(large.dp),
        )
    }
}
