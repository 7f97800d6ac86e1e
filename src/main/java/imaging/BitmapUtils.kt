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

    /** The part of [bitmap] inside [box] (given at [scale] of the bitmap's pixels) as base64 PNG; null when outside it. */
    @JvmStatic
    fun createMaskBase64(bitmap: Bitmap, scale: Float, box: android.graphics.RectF): String? {
        val rect = Rect((box.left * scale).toInt(), (box.top * scale).toInt(), (box.right * scale).toInt(), (box.bottom * scale).toInt())
        val part = crop(bitmap, rect) ?: return null
        val out = java.io.ByteArrayOutputStream()
        part.compress(Bitmap.CompressFormat.PNG, 100, out)
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)
    }
}
