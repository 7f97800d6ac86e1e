package graphics

/** Compose's drawing Canvas, under the name the handle-image cache keeps it by. */
typealias CanvasHolder = androidx.compose.ui.graphics.Canvas
