package app.billing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * Bitmap work shared by the editors: cuts an image out with the mask the backend returns.
 * [bitmapDecoder] is the app's image helper, kept for the editors that load through this holder.
 */
class BitmapRepository(
    val application: Application,
    val bitmapDecoder: ImageUtils,
) {

    /** [cutOut] of [original] by [mask]. */
    fun applyMask(original: Bitmap, mask: Bitmap): Bitmap? = cutOut(original, mask)

    /** Saves [bitmap] as a PNG temp file (keeping its transparency); its path, or null when it cannot be written. */
    fun saveBitmap(bitmap: Bitmap): String? = bitmapDecoder.saveTempBitmap(bitmap, "rmbg", Bitmap.CompressFormat.PNG)

    /** The picture saved at [path], or null when it cannot be read. */
    fun loadBitmap(path: String): Bitmap? = bitmapDecoder.loadBitmap(path)
}

/**
 * Keeps the parts of [original] the [mask] marks: the mask is scaled to the original's size; a
 * mask with transparency is applied by its alpha, an opaque (grey) mask by its brightness.
 * Returns a new ARGB bitmap, or null when either bitmap is empty.
 */
fun cutOut(original: Bitmap, mask: Bitmap): Bitmap? {
    if (original.width <= 0 || original.height <= 0 || mask.width <= 0 || mask.height <= 0) return null
    val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(original, 0f, 0f, null)
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    if (!mask.hasAlpha()) {
        // Brightness (the red channel of a grey mask) becomes the alpha that DST_IN keeps.
        maskPaint.colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f,
                    1f, 0f, 0f, 0f, 0f,
                )
            )
        )
    }
    canvas.drawBitmap(
        mask,
        Rect(0, 0, mask.width, mask.height),
        Rect(0, 0, original.width, original.height),
        maskPaint,
    )
    return result
}
