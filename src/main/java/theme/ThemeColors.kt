package theme

/** Material (2) Colors, under the name the service-item button reads its palette by. */
typealias ThemeColors = androidx.compose.material.Colors
