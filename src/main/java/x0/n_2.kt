package x0

/** Compose's PathNode.MoveTo (moveTo in a path), under its obfuscated name. */
typealias n_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
