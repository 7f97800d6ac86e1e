package viewmodel

import app.media.gallery.SnapAsset

/** A screen model that takes a picked asset as its background patch. */
interface BackgroundViewModel {
    fun setBackgroundPatch(asset: SnapAsset)
}
