package graphics

/** Compose's GraphicsLayer under the name callers use. */
typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
