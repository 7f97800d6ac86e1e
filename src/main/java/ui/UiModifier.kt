package ui

/** Compose's Modifier, under the name its callers declare parameters with. */
typealias UiModifier = androidx.compose.ui.Modifier
