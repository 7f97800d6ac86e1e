package ui

/** Compose's Modifier.Node under the name some callers use. */
typealias ModifierNode = androidx.compose.ui.Modifier.Node
