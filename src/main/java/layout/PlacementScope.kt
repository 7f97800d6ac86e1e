package layout

/** The scope Compose places measured children in, under the name callers use. */
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
