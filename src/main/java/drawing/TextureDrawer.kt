package drawing

/** Compose's CanvasDrawScope (draws onto a given canvas), under the name the handle-image cache uses. */
typealias TextureDrawer = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
