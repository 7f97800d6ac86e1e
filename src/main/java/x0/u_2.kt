package x0

/** Compose's PathNode.RelativeLineTo (relativeLineTo in a path), under its obfuscated name. */
typealias u_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
