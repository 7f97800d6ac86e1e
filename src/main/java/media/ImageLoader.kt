package media

/** Coil's image loader, under the name the processor factory takes it by. */
typealias ImageLoader = coil.ImageLoader
