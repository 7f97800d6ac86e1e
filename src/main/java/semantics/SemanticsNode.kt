package semantics

/** Compose's SemanticsNode, as the semantics-tree builder creates it. */
typealias SemanticsNode = androidx.compose.ui.semantics.SemanticsNode
