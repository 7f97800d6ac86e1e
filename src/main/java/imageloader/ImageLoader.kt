package imageloader

/** The app's shared Coil image loader under the name the main editor uses. */
typealias ImageLoader = ImageLoaders
