package assets

/** The gallery asset kind under the name some callers use. */
typealias MediaType = app.media.gallery.AssetType
