package layers

/** Compose's GraphicsLayer under the package some callers use. */
typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
