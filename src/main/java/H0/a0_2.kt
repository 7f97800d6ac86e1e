package H0

/** Compose UI's Placeable.PlacementScope (a layout's placement block receiver) under its shrunk name. */
typealias a0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
