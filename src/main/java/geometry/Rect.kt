package geometry

/** Compose's Rect under the package some callers use. */
typealias Rect = androidx.compose.ui.geometry.Rect
