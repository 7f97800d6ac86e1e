package vector

/** Compose's PathNode.MoveTo (an absolute move), under the name its callers use. */
typealias PathMove = androidx.compose.ui.graphics.vector.PathNode.MoveTo
