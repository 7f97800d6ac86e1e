package loader

/** Coil's image loader, as the processors take it. */
typealias PictureLoader = coil.ImageLoader
