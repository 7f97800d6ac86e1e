package media

/** A gallery album under the name the template picker's state uses. */
typealias Album = app.model2.SnapAlbum
