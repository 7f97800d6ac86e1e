package font

/** Compose's FontSynthesis under the package some callers use. */
typealias FontSynthesis = androidx.compose.ui.text.font.FontSynthesis
