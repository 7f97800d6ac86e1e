package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

/** Compose's graphics layer scope under the name callers use. */
typealias LayerScope = GraphicsLayerScope

// The layer's properties set in their Java setter form.

fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}

fun GraphicsLayerScope.setTransformOrigin(value: TransformOrigin) {
    transformOrigin = value
}

fun GraphicsLayerScope.setShape(value: Shape) {
    shape = value
}

fun GraphicsLayerScope.setClip(value: Boolean) {
    clip = value
}
