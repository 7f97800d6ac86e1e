package nodes

/** Coil's image loader builder. */
typealias ImageLoaderBuilder = coil.ImageLoader.Builder
