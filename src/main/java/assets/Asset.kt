package assets

/** The gallery asset under the name the template picker's processing state uses. */
typealias Asset = app.media.gallery.SnapAsset
