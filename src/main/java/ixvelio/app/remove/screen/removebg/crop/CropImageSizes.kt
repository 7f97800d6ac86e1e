package ixvelio.app.remove.screen.removebg.crop

import android.graphics.BitmapFactory

/** Image size look-ups for the crop screen. */
object CropImageSizes {
    /** Width and height of the image file at [path], or null when it cannot be read. */
    fun loadImageModelFromPath(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }
}
