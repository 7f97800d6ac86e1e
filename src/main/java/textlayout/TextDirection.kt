package textlayout

/** Compose's layout direction (Ltr, Rtl) under the name callers use. */
typealias TextDirection = androidx.compose.ui.unit.LayoutDirection
