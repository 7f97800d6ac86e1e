package Ue

/** The gallery asset under the package some callers use. */
typealias SnapAsset = app.media.gallery.SnapAsset
