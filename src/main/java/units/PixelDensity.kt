package units

/** Compose's Density (dp and sp to pixels), under the name its callers use. */
typealias PixelDensity = androidx.compose.ui.unit.Density
