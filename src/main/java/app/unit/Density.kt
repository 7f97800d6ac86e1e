package app.unit

/** Compose's Density, under the name the composed modifiers use. */
typealias Density = androidx.compose.ui.unit.Density
