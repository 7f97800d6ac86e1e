package vector

/** Compose's ImageVector, under the name its callers use. */
typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
