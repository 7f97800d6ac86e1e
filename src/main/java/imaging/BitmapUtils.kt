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

    /**
     * [bitmap] scaled onto [base]'s size and kept only where [base] is opaque (the cut-out's
     * shape), drawn with [paint]; a retouched cut-out keeps its transparent background this way.
     */
    @JvmStatic
    fun combineBitmaps(bitmap: Bitmap, base: Bitmap, paint: android.graphics.Paint?): Bitmap {
        val out = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(out)
        canvas.drawBitmap(bitmap, null, Rect(0, 0, base.width, base.height), paint)
        val mask = android.graphics.Paint().apply {
            xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN)
        }
        canvas.drawBitmap(base, 0f, 0f, mask)
        return out
    }

    /**
     * Draws [bitmap] on [canvas] fitted to the canvas width, then placed as [info] says: its centre
     * at that share of the canvas, scaled and rotated about it.
     */
    @JvmStatic
    fun drawTransformed(
        bitmap: Bitmap,
        canvas: android.graphics.Canvas,
        info: ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo,
        paint: android.graphics.Paint? = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG or android.graphics.Paint.FILTER_BITMAP_FLAG),
    ) {
        val fit = canvas.width.toFloat() / bitmap.width
        val matrix = android.graphics.Matrix().apply {
            postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postScale(fit * info.scale, fit * info.scale)
            postRotate(info.rotation)
            postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        }
        canvas.drawBitmap(bitmap, matrix, paint)
    }
}
