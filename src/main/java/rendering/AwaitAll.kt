package rendering

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/** Compose layer drawing in the static form callers use. */
object AwaitAll {
    /** Draws [layer] into [scope]. */
    @JvmStatic
    fun drawLayer(scope: DrawScope, layer: GraphicsLayer) {
        scope.drawLayer(layer)
    }
}
