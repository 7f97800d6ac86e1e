package layout

/** A measured child ready to be placed (Compose's Placeable). */
typealias PlacedItem = androidx.compose.ui.layout.Placeable
