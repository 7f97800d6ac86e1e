package ui

/** Compose's Alignment.Vertical, under the name its callers use. */
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
