package x4

/** Coil Compose's AsyncImagePainter.State (what its default transform hands on unchanged) under its shrunk name. */
typealias h_2 = coil.compose.AsyncImagePainter.State
