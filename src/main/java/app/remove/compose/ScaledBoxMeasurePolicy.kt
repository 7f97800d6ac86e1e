/*
 * Measures one child so that the maximum constraints are rescaled from a fixed container size
 * given in density-independent units. The container size is converted to pixels with the supplied
 * density, and a per-axis scale is derived from the incoming constraints. The child is measured
 * with the rescaled constraints and laid out at its own size, and a SwitchLambda of kind 0 places
 * it at the origin.
 */
package app.remove.compose

import functions.TriFunction
import app.passport.ui3.SizeValue
import imaging.BitmapDecoder
import layout.IntrinsicMeasurable
import layout.MeasureScope
import unit.Constraints
import unit.Density
import unit.toPx
import kotlin.math.roundToInt

class ScaledBoxMeasurePolicy(
    val containerSize: SizeValue,
    val density: Density,
) : TriFunction<MeasureScope, IntrinsicMeasurable, Constraints, Any?> {
    override fun invoke(
        scope: MeasureScope,
        measurable: IntrinsicMeasurable,
        constraints: Constraints,
    ): Any? {
        val containerPx =
            BitmapDecoder.sizeOf(
                density.toPx(containerSize.width),
                density.toPx(containerSize.height),
            )
        val maxSize =
            BitmapDecoder.sizeOf(
                constraints.maxWidth.toFloat(),
                constraints.maxHeight.toFloat(),
            )
        // Scale that maps the container size onto the maximum available size
        val scaleX = maxSize.width / containerPx.width
        val scaleY = maxSize.height / containerPx.height
        // The product recovers the incoming maximum, give or take float rounding: maxWidth 300 and
        // a container of 150 px give a scale of 2.0, and 2.0 × 150 is 300. A zero container
        // dimension makes the scale infinite and the product NaN, and roundToInt then throws.
        val scaledConstraints =
            constraints.copy(
                maxWidth = (scaleX * containerPx.width).roundToInt(),
                maxHeight = (scaleY * containerPx.height).roundToInt(),
            )
        val child = measurable.measure(scaledConstraints)
        val width = child.width
        // The reported size is exactly the child's, with no alignment lines.
        return scope.layout(width, child.height, emptyMap(), SwitchLambda(child, 0))
    }
}
