package imageload

/** Coil's image loader under the name the template dialogs use. */
typealias ImageLoadClient = coil.ImageLoader
