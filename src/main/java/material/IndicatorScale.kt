package material

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The pull indicator's scale while it appears: it grows with the animated fraction, on both axes alike. */
object IndicatorScale {
    @JvmStatic
    fun scaleX(layer: GraphicsLayerScope, fraction: Float): Float = fraction.coerceIn(0.0f, 1.0f)

    @JvmStatic
    fun scaleY(layer: GraphicsLayerScope, fraction: Float): Float = fraction.coerceIn(0.0f, 1.0f)
}
