package ui

/** Compose's Modifier, under the name its callers import. */
typealias Modifier = androidx.compose.ui.Modifier
