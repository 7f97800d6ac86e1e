package x0

/** Compose's PathNode.LineTo (lineTo in a path), under its obfuscated name. */
typealias m_2 = androidx.compose.ui.graphics.vector.PathNode.LineTo
