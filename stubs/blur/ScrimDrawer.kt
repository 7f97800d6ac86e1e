// Stand-in for Haze's masked tint drawing block (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/**
 * Draws [tint]'s brush from [topLeft] (a packed offset) cut by [mask]: brush and mask go into one
 * offscreen layer, the mask keeping the brush only where it is opaque (DstIn), so the cut does not
 * reach what was drawn before.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ScrimDrawer(
    private val scope: DrawScope,
    private val topLeft: Long,
    private val tint: BlurTint,
    private val mask: Brush,
) : () -> Unit {
    override fun invoke() {
        val brush = tint.brush ?: return
        val origin = Offset(topLeft)
        scope.drawIntoCanvas { canvas ->
            canvas.saveLayer(Rect(Offset.Zero, scope.size), Paint())
            try {
                scope.drawRect(brush, topLeft = origin, blendMode = BlendMode(tint.blendMode))
                scope.drawRect(mask, topLeft = origin, blendMode = BlendMode.DstIn)
            } finally {
                canvas.restore()
            }
        }
    }
}
