package imageload

/** The shared image loader under the package name the template dialogs use. */
typealias ImageLoaders = imageloader.ImageLoaders
