package imageloading

/** The app's shared Coil image loader, under the name the template list cells use. */
typealias ImageLoaderProvider = imageloader.ImageLoaders
