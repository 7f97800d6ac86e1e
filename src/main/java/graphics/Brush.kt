package graphics

/** Compose's Brush under the package some callers use. */
typealias Brush = androidx.compose.ui.graphics.Brush
