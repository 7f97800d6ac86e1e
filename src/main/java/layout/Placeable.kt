package layout

/** Compose's Placeable under the name callers use. */
typealias Placeable = androidx.compose.ui.layout.Placeable
