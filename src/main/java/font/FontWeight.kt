package font

/** Compose's FontWeight under the package some callers use. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight

/** The weight of small UI labels (Material's label styles use Medium). */
val androidx.compose.ui.text.font.FontWeight.Companion.labelWeight: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.Medium
