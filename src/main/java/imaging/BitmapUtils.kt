package imaging

import android.graphics.Bitmap
import android.graphics.Rect

/** Bitmap helpers the editors share. */
object BitmapUtils {

    /** The part of [bitmap] inside [rect] (kept inside the bitmap) as a new bitmap; null when they do not overlap. */
    @JvmStatic
    fun crop(bitmap: Bitmap, rect: Rect): Bitmap? {
        val area = Rect(rect)
        if (!area.intersect(0, 0, bitmap.width, bitmap.height) || area.isEmpty) return null
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height())
    }
}
