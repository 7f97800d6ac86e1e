package units

/** Compose's Dp under the name callers use. */
typealias DpValue = androidx.compose.ui.unit.Dp
