package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import jp.co.cyberagent.android.gpuimage.GPUImageView

/**
 * The editors' GPU image view: GPUImage's view drawing the picture fit inside it with the current
 * filter; it keeps the picture to tell where it is drawn and what colour lies under a point.
 */
class SnapGPUImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GPUImageView(context, attrs) {

    /** The picture shown (unfiltered). */
    var bitmap: Bitmap? = null
        private set

    override fun setImage(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (bitmap != null) super.setImage(bitmap)
    }

    /** Where the picture is drawn, in this view's coordinates; empty before layout or without a picture. */
    val contentRect: RectF
        get() {
            val image = bitmap ?: return RectF()
            if (width == 0 || height == 0) return RectF()
            val matrix = Matrix()
            matrix.setRectToRect(
                RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER,
            )
            return RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()).also { matrix.mapRect(it) }
        }

    /** The colour of the picture under the view point ([x], [y]); null outside the picture. */
    fun valueAt(x: Float, y: Float): Int? {
        val image = bitmap ?: return null
        val rect = contentRect
        if (rect.isEmpty || !rect.contains(x, y)) return null
        val px = ((x - rect.left) / rect.width() * image.width).toInt().coerceIn(0, image.width - 1)
        val py = ((y - rect.top) / rect.height() * image.height).toInt().coerceIn(0, image.height - 1)
        return image.getPixel(px, py)
    }
}
