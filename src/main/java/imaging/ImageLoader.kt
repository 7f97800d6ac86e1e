package imaging

/** The app's image loader, under the package the selective editor imports it from. */
typealias ImageLoader = app.util.ImageLoader
