package text

/** Compose's TextStyle, under the name its callers use. */
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
