package node

/** Compose's TraversableNode under the package some callers use. */
typealias TraversableNode = androidx.compose.ui.node.TraversableNode
