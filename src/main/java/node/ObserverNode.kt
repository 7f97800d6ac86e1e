package node

/** Compose's ObserverModifierNode under the name some callers use. */
typealias ObserverNode = androidx.compose.ui.node.ObserverModifierNode
