package media

/** The gallery asset under the name some callers use. */
typealias MediaAsset = app.media.gallery.SnapAsset
