package drawcontext

/** Compose's DrawContext (a draw scope's canvas, size and transform) under the package some callers use. */
typealias DrawContext = androidx.compose.ui.graphics.drawscope.DrawContext
