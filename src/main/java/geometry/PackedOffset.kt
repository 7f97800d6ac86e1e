package geometry

/** Compose's Offset (two floats packed into a Long), under the name its callers use. */
typealias PackedOffset = androidx.compose.ui.geometry.Offset
