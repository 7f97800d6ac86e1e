package ui

/** Compose's Modifier (its companion is the empty modifier), under the name the banners start chains from. */
typealias ModifierHolder = androidx.compose.ui.Modifier
