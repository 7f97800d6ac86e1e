// Stand-in for Haze's content-layer recording block (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * Draws what lies behind [node]'s area into its (scaled-down) blur layer: the background colour,
 * then the sources' content scaled by [scale] and moved by -[offset] (packed: x in the high 32
 * bits, y in the low 32, as raw float bits) so the area's top-left lands at the layer's origin.
 */
class LayerContentDrawer(
    private val node: BlurNode,
    private val scale: Float,
    private val offset: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val background = Color(node.backgroundColor.toULong())
        if (background.isSpecified) {
            scope.drawRect(background)
        }
        val dx = Float.fromBits((offset shr 32).toInt())
        val dy = Float.fromBits((offset and 0xffffffffL).toInt())
        scope.scale(scale, Offset.Zero) {
            translate(-dx, -dy) {
                for (layer in node.contentLayers) {
                    drawLayer(layer)
                }
            }
        }
    }
}
