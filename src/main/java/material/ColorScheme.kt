package material

/** Material 3's ColorScheme. */
typealias ColorScheme = androidx.compose.material3.ColorScheme
