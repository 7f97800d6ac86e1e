package loader

/** The app's shared Coil image loader, under the name the blur-background screen uses. */
typealias ImageLoaderProvider = imageloader.ImageLoaders
