package graphics

/** Compose's GraphicsContext (the factory of graphics layers) under the package some callers use. */
typealias GraphicsContext = androidx.compose.ui.graphics.GraphicsContext
