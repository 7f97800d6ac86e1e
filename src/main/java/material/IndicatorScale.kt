package material

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The pull-to-refresh indicator's scale while it appears (Material 3): the animated fraction eased
 * with LinearOutSlowInEasing and kept within 0..1, the same on both axes.
 */
object IndicatorScale {
    @JvmStatic
    fun scaleX(layer: GraphicsLayerScope, fraction: Float): Float = scale(fraction)

    @JvmStatic
    fun scaleY(layer: GraphicsLayerScope, fraction: Float): Float = scale(fraction)

    private fun scale(fraction: Float): Float = LinearOutSlowInEasing.transform(fraction).coerceIn(0.0f, 1.0f)
}
