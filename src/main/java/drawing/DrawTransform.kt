package drawing

/** Compose's DrawTransform (a draw scope's transformations) under the package some callers use. */
typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
