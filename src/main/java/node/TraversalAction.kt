package node

/** What a subtree traversal does next (Compose's TraverseDescendantsAction). */
typealias TraversalAction = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
