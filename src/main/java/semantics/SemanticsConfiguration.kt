package semantics

/** Compose's SemanticsConfiguration (a node's semantics properties). */
typealias SemanticsConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration
