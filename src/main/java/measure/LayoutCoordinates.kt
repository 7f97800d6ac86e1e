package measure

/** Compose's LayoutCoordinates under the package some callers use. */
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
