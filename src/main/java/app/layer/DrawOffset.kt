package app.layer

/** Compose's Offset (packed into a Long), under the name some files import. */
typealias DrawOffset = androidx.compose.ui.geometry.Offset
