/*
 * Draws a dashed rounded-rectangle border in two passes chosen by kind. With kind 0 the argument
 * is a CacheDrawScope, and onDrawWithContent receives a DrawCallback wrapping a kind-1 copy of the
 * same values. With kind 1 the argument is a DrawScope and the outline is stroked across its whole
 * size.
 */
package app.ui

import android.graphics.DashPathEffect
import app.callbacks.ValueCallback2
import app.draw.CacheDrawScope
import app.draw.DrawCallback
import app.drawscope.DrawScope
import app.drawscope.Stroke
import app.geometry.CornerRadius
import app.geometry.Offset
import app.graphics.PathEffectHolder

class DashedBorderDraw(
    val strokeWidth: Float,
    val cornerRadius: Float,
    /** 0 = CacheDrawScope, otherwise DrawScope */
    val kind: Int,
    val color: Long
) : ValueCallback2 {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val cacheScope = p1 as CacheDrawScope
                // The copy keeps every value but sets kind to 1, so it takes the drawing branch
                // below.
                cacheScope.onDrawWithContent(
                    DrawCallback(
                        0,
                        DashedBorderDraw(strokeWidth, cornerRadius, 1, color)
                    )
                )
            }
            else -> {
                val drawScope = p1 as DrawScope
                // Alternating 10-unit dashes and gaps, starting at phase 0.
                val dash = floatArrayOf(10f, 10f)
                val pathEffect = DashPathEffect(dash, 0f)
                val stroke = Stroke(
                    width = strokeWidth,
                    pathEffect = PathEffectHolder(pathEffect)
                )
                drawScope.drawRoundRect(
                    color = color,
                    topLeft = Offset.Zero,
                    size = drawScope.size,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = stroke
                )
            }
        }
    }
}
