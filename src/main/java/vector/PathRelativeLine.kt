package vector

/** Compose's PathNode.RelativeLineTo, under the name its callers use. */
typealias PathRelativeLine = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
