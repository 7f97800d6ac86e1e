package ixvelio.app.remove.screen.blurbg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import blur.BlurType
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The blur filters of the blur-background screen, worked out on the CPU. [intensity] runs from 0
 * (no blur) to 100 (strongest); the blur radius grows with the picture's size so the look does not
 * depend on the resolution.
 */
object BlurRenderer {

    fun blur(source: Bitmap, type: BlurType, intensity: Float): Bitmap {
        val width = source.width
        val height = source.height
        val strength = intensity.coerceIn(0f, 100f) / 100f
        // At full strength the radius is 4% of the longer side.
        val radius = (max(width, height) * 0.04f * strength).roundToInt()
        if (radius < 1) return source.copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val result = when (type) {
            BlurType.BOX_BLUR -> boxBlur(pixels, width, height, radius, radius)
            // Three box passes approach a gaussian.
            BlurType.GAUSSIAN_BLUR -> repeatBox(pixels, width, height, radius / 2 + 1, 3)
            BlurType.CLASSIC_BLUR -> repeatBox(pixels, width, height, radius / 3 + 1, 2)
            // Motion smears along the horizontal only.
            BlurType.MOTION_BLUR -> boxBlur(pixels, width, height, radius * 2, 0)
            // Lens: a wide, soft blur.
            BlurType.LENS_BLUR -> repeatBox(pixels, width, height, radius, 2)
            BlurType.SHAKE_BLUR -> shake(pixels, width, height, radius)
            BlurType.ZOOM_BLUR -> return zoom(source, strength)
        }
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }

    /** [source] with everything outside [mask]'s opaque area made transparent. */
    fun cutOut(source: Bitmap, mask: Bitmap): Bitmap {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val scaledMask = if (mask.width == source.width && mask.height == source.height) mask
        else Bitmap.createScaledBitmap(mask, source.width, source.height, true)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        Canvas(result).drawBitmap(scaledMask, 0f, 0f, paint)
        return result
    }

    /** [objectImage] drawn over [background], the finished picture. */
    fun compose(background: Bitmap, objectImage: Bitmap): Bitmap {
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(objectImage, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    private fun repeatBox(pixels: IntArray, width: Int, height: Int, radius: Int, passes: Int): IntArray {
        var current = pixels
        repeat(passes) { current = boxBlur(current, width, height, radius, radius) }
        return current
    }

    /** A separable box blur: [radiusX] along rows, then [radiusY] along columns. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radiusX: Int, radiusY: Int): IntArray {
        val horizontal = if (radiusX > 0) pass(pixels, width, height, radiusX, true) else pixels
        return if (radiusY > 0) pass(horizontal, width, height, radiusY, false) else horizontal
    }

    /** Averages each pixel with its neighbours up to [radius] away along one axis (edges clamp). */
    private fun pass(src: IntArray, width: Int, height: Int, radius: Int, rows: Boolean): IntArray {
        val out = IntArray(src.size)
        val lines = if (rows) height else width
        val length = if (rows) width else height
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val clamped = i.coerceIn(0, length - 1)
                return if (rows) line * width + clamped else clamped * width + line
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val c = src[index(i)]
                a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            for (i in 0 until length) {
                out[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val outgoing = src[index(i - radius)]
                val incoming = src[index(i + radius + 1)]
                a += (incoming ushr 24) - (outgoing ushr 24)
                r += ((incoming shr 16) and 0xff) - ((outgoing shr 16) and 0xff)
                g += ((incoming shr 8) and 0xff) - ((outgoing shr 8) and 0xff)
                b += (incoming and 0xff) - (outgoing and 0xff)
            }
        }
        return out
    }

    /** Shake: the picture averaged with copies shifted up-left and down-right, like a jolted camera. */
    private fun shake(pixels: IntArray, width: Int, height: Int, radius: Int): IntArray {
        val out = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val c0 = pixels[y * width + x]
                val c1 = pixels[(y - radius).coerceIn(0, height - 1) * width + (x - radius).coerceIn(0, width - 1)]
                val c2 = pixels[(y + radius).coerceIn(0, height - 1) * width + (x + radius).coerceIn(0, width - 1)]
                fun channel(shift: Int) =
                    (((c0 ushr shift) and 0xff) + ((c1 ushr shift) and 0xff) + ((c2 ushr shift) and 0xff)) / 3
                out[y * width + x] = (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
            }
        }
        return out
    }

    /** Zoom: copies scaled up from the centre, blended over each other. */
    private fun zoom(source: Bitmap, strength: Float): Bitmap {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        val steps = 8
        for (step in 1..steps) {
            val scale = 1f + 0.12f * strength * step / steps
            paint.alpha = 255 / (step + 1)
            canvas.save()
            canvas.scale(scale, scale, source.width / 2f, source.height / 2f)
            canvas.drawBitmap(source, 0f, 0f, paint)
            canvas.restore()
        }
        return result
    }
}
