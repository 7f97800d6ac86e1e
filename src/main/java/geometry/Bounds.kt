package geometry

/** Compose's Rect under the name callers use. */
typealias Bounds = androidx.compose.ui.geometry.Rect
