package media

/** A gallery album under the name the template picker's view model uses. */
typealias MediaAlbum = app.model2.SnapAlbum
