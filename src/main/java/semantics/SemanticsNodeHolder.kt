package semantics

/** Compose's SemanticsNode, under the name the accessibility collection-info code takes it by. */
typealias SemanticsNodeHolder = androidx.compose.ui.semantics.SemanticsNode
