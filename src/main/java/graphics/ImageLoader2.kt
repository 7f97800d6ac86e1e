package graphics

/** Compose's ImageBitmap, under the name the handle-image cache keeps it by. */
typealias ImageLoader2 = androidx.compose.ui.graphics.ImageBitmap
