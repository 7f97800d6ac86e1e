package node

/** Compose's DelegatingNode under the package some callers use. */
typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode
