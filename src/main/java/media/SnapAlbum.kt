package media

/** A gallery album, under the name the picker's scaffold content imports. */
typealias SnapAlbum = app.model2.SnapAlbum
