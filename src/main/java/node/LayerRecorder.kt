package node

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntSize

/** Compose's DrawScope, as the scope that records graphics layers, under the name some callers use. */
typealias LayerRecorder = DrawScope

/**
 * DrawScope's GraphicsLayer.record with the size packed (width in the high 32 bits, height in the
 * low 32): [block] draws the layer's content at that size.
 */
fun LayerRecorder.record(layer: GraphicsLayer, size: Long, block: (DrawScope) -> Unit) {
    layer.record(IntSize((size shr 32).toInt(), (size and 0xffffffffL).toInt())) { block(this) }
}
