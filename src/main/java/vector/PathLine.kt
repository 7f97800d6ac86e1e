package vector

/** Compose's PathNode.LineTo (an absolute line), under the name its callers use. */
typealias PathLine = androidx.compose.ui.graphics.vector.PathNode.LineTo
