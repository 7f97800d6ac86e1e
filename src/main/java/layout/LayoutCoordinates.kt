package layout

/** Compose's LayoutCoordinates under the name callers use. */
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
