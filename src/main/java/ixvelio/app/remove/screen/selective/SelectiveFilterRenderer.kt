package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Draws the selective editor's filter: every enabled entry of an [EditorUiState] adjusts the image
 * inside its selection only. An auto selection is limited by its mask bitmap (scaled to the image),
 * a manual one by a soft disc of [SplashNavigateState.radius] (a share of the image's shorter side)
 * around its anchor. Entries are applied in order, each on the result of the previous ones.
 */
object SelectiveFilterRenderer {

    /** Tint of the overlay that marks the selection being edited. */
    private const val OVERLAY_COLOR = 0x664D7CFF

    fun render(source: Bitmap, filter: EditorUiState?): Bitmap {
        val entries = filter?.entries?.values?.filter { it.isEnabled }.orEmpty()
        if (entries.isEmpty()) return source
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        for (entry in entries) {
            val params = entry.filterParameters
            val adjusted = adjust(result, params)
            val selection = selectionMask(result.width, result.height, entry) ?: continue
            // The adjusted image is kept only where the selection is opaque, then laid over the
            // current result.
            Canvas(adjusted).drawBitmap(selection, 0f, 0f, Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            })
            Canvas(result).drawBitmap(adjusted, 0f, 0f, null)
            if (entry.showMaskOverlay) {
                val overlay = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
                overlay.eraseColor(OVERLAY_COLOR)
                Canvas(overlay).drawBitmap(selection, 0f, 0f, Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                })
                Canvas(result).drawBitmap(overlay, 0f, 0f, null)
                overlay.recycle()
            }
            adjusted.recycle()
            selection.recycle()
        }
        return result
    }

    /** The selection of [entry] as an alpha mask the size of the image; null when it has none. */
    private fun selectionMask(width: Int, height: Int, entry: SelectiveEditEntry): Bitmap? {
        val params = entry.filterParameters
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        if (params.isManual) {
            val radius = params.radius * min(width, height)
            if (radius <= 0f) return null
            val cx = params.x * width
            val cy = params.y * height
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = RadialGradient(
                    cx, cy, radius,
                    intArrayOf(Color.BLACK, Color.BLACK, Color.TRANSPARENT),
                    floatArrayOf(0f, 0.7f, 1f),
                    Shader.TileMode.CLAMP,
                )
            }
            canvas.drawCircle(cx, cy, radius, paint)
        } else {
            val source = entry.maskBitmap ?: return null
            // Mask bitmaps are white (or opaque) where the segment is; their luminance becomes the
            // alpha of the selection.
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            0f, 0f, 0f, 0f, 0f,
                            0f, 0f, 0f, 0f, 0f,
                            0f, 0f, 0f, 0f, 0f,
                            0.299f, 0.587f, 0.114f, 0f, 0f,
                        )
                    )
                )
            }
            canvas.drawBitmap(source, null, Rect(0, 0, width, height), paint)
        }
        return mask
    }

    /** [source] with the colour adjustments, vignette and sharpness of [params]. */
    private fun adjust(source: Bitmap, params: SplashNavigateState): Bitmap {
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val matrix = ColorMatrix()
        // Saturation: 1 keeps the colours, 0 is grey, 2 doubles them.
        matrix.postConcat(ColorMatrix().apply { setSaturation(params.saturation) })
        // Contrast around mid grey: 1 keeps it.
        val c = params.contrast
        val shift = 128f * (1f - c)
        matrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    c, 0f, 0f, 0f, shift,
                    0f, c, 0f, 0f, shift,
                    0f, 0f, c, 0f, shift,
                    0f, 0f, 0f, 1f, 0f,
                )
            )
        )
        // Brightness: -0.5..0.5 of the full range added to each channel.
        val b = params.brightness * 255f
        // Warmth: -1..1 moves red up and blue down (or the reverse) by up to 40 levels.
        val w = params.warmth * 40f
        matrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, b + w,
                    0f, 1f, 0f, 0f, b,
                    0f, 0f, 1f, 0f, b - w,
                    0f, 0f, 0f, 1f, 0f,
                )
            )
        )
        Canvas(out).drawBitmap(source, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        if (params.sharpness != 0f) sharpen(out, params.sharpness)
        if (params.vignette > 0f) vignette(out, params.vignette)
        return out
    }

    /** Darkens towards the corners; [amount] 1 makes the corners black. */
    private fun vignette(bitmap: Bitmap, amount: Float) {
        val cx = bitmap.width / 2f
        val cy = bitmap.height / 2f
        val radius = kotlin.math.hypot(cx, cy)
        val alpha = (amount.coerceIn(0f, 1f) * 255).roundToInt()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                cx, cy, radius,
                intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(alpha, 0, 0, 0)),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP,
            )
        }
        Canvas(bitmap).drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    }

    /**
     * Sharpens (positive [amount]) or softens (negative) with a 3x3 kernel: the pixel against the
     * mean of its four neighbours.
     */
    private fun sharpen(bitmap: Bitmap, amount: Float) {
        val w = bitmap.width
        val h = bitmap.height
        if (w < 3 || h < 3) return
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val dst = src.copyOf()
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val p = src[i]
                val n = intArrayOf(src[i - 1], src[i + 1], src[i - w], src[i + w])
                fun channel(shiftBits: Int): Int {
                    val v = (p shr shiftBits) and 0xFF
                    val mean = n.sumOf { (it shr shiftBits) and 0xFF } / 4f
                    return (v + amount * (v - mean)).roundToInt().coerceIn(0, 255)
                }
                dst[i] = (p and -0x1000000) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
            }
        }
        bitmap.setPixels(dst, 0, w, 0, 0, w, h)
    }
}
