package app.billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * Puts an edited crop back into its full picture: [part] (the edit of the [cropRect] area of
 * [full]) is drawn over that area of a copy of [full], replacing what was there. The inputs are
 * left as they are.
 */
class BitmapComposeTask(private val full: Bitmap, private val part: Bitmap, private val cropRect: Rect) {

    /** The composed picture at [full]'s size, or null when an input is empty or recycled or the area misses [full]. */
    fun run(): Bitmap? {
        if (full.isRecycled || part.isRecycled || full.width <= 0 || full.height <= 0 || part.width <= 0 || part.height <= 0) return null
        val target = Rect(cropRect)
        if (!target.intersect(0, 0, full.width, full.height)) return null
        val result = full.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // SRC replaces the area's pixels (alpha included) instead of blending over them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        canvas.drawBitmap(part, Rect(0, 0, part.width, part.height), cropRect, paint)
        return result
    }
}
