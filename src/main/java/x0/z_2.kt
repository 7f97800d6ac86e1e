package x0

/** Compose's PathNode.RelativeVerticalTo (relativeVerticalTo in a path), under its obfuscated name. */
typealias z_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
