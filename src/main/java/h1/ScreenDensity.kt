package h1

/** Compose's screen density. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
