package w4

/** Coil's image loader under the name the screen definitions import. */
typealias ImageLoader = coil.ImageLoader
