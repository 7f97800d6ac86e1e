package node

/** Compose's SemanticsModifierNode (a modifier node that adds semantics), under the package its callers use. */
typealias SemanticsModifierNode = androidx.compose.ui.node.SemanticsModifierNode
