package font

/** Compose's FontStyle under the package some callers use. */
typealias FontStyle = androidx.compose.ui.text.font.FontStyle
