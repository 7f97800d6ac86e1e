package drawing

/** Compose's stroke draw style under the name callers use. */
typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke
