package units

/** Compose's TextUnit under the package some callers use. */
typealias TextUnit = androidx.compose.ui.unit.TextUnit
