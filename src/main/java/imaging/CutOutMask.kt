package imaging

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

/**
 * A background-removal cut-out at its picture's size: [scaled] is the cut-out itself, [mask] its alpha
 * as a grey mask (white kept, black removed), [box] the bounds of its visible pixels (null when none).
 */
class CutOutMask(val scaled: Bitmap, val mask: Bitmap, val box: Rect?)

/** The [CutOutMask] of [cutOut] scaled to [width] x [height]. */
fun cutOutMask(cutOut: Bitmap, width: Int, height: Int): CutOutMask {
    val scaled = if (cutOut.width != width || cutOut.height != height) {
        Bitmap.createScaledBitmap(cutOut, width, height, true)
    } else cutOut
    val pixels = IntArray(width * height)
    scaled.getPixels(pixels, 0, width, 0, 0, width, height)
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    for (y in 0 until height) {
        for (x in 0 until width) {
            val alpha = Color.alpha(pixels[y * width + x])
            pixels[y * width + x] = Color.argb(255, alpha, alpha, alpha)
            if (alpha > 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
    }
    val mask = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    val box = if (right >= left && bottom >= top) Rect(left, top, right + 1, bottom + 1) else null
    return CutOutMask(scaled, mask, box)
}
