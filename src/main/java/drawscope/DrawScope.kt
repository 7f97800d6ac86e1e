package drawscope

/** Compose's DrawScope under the package some callers use. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
