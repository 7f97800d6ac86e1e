package canvas

/** Compose's DrawScope under the name callers use. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
