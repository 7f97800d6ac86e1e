package modifier

/** Compose's Modifier.Node (one node of a layout node's modifier chain), under the name its callers use. */
typealias ModifierNode = androidx.compose.ui.Modifier.Node
