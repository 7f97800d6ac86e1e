package app.billing

import android.graphics.Bitmap

/**
 * The export step of the cut-out editor: [picture] cut out by the brush-edited [mask] (scaled to the
 * picture's size). Neither input is recycled here.
 */
class BitmapMaskTask(private val picture: Bitmap, private val mask: Bitmap) {

    /** The cut-out, or null when either bitmap is empty or recycled. */
    fun run(): Bitmap? {
        if (picture.isRecycled || mask.isRecycled) return null
        return cutOut(picture, mask)
    }
}
