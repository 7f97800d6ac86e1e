package imageloading

/** The shared image loader under the package name the before/after slider uses. */
typealias ImageLoaders = imageloader.ImageLoaders
