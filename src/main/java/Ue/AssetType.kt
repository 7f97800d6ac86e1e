package Ue

/** The gallery asset kind under the package some callers use. */
typealias AssetType = app.media.gallery.AssetType
