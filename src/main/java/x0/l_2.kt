package x0

/** Compose's PathNode.HorizontalTo (horizontalTo in a path), under its obfuscated name. */
typealias l_2 = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
