package drawing

/** Compose's Offset under the name the layer drawing uses. */
typealias DrawOffset = androidx.compose.ui.geometry.Offset
