package graphics

import androidx.compose.ui.graphics.TransformOrigin

/** Makes layer transform origins from their x and y fractions. */
object TransformOrigins {
    @JvmStatic
    fun of(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
}
