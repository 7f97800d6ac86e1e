package minebex.border

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View

/**
 * Shows [bitmap] fitted and centred in the view, mirrored horizontally and/or vertically when
 * [flipHorizontal] / [flipVertical] are set (the collage's flip preview).
 */
class FlippableBitmapView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var flipHorizontal: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var flipVertical: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        if (width == 0 || height == 0 || source.width == 0 || source.height == 0) return
        // Fit the whole bitmap inside the view, keeping its aspect ratio.
        val scale = minOf(width.toFloat() / source.width, height.toFloat() / source.height)
        val dx = (width - source.width * scale) / 2f
        val dy = (height - source.height * scale) / 2f
        drawMatrix.reset()
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(dx, dy)
        // Mirror about the view's centre, so the fitted image stays in place.
        drawMatrix.postScale(
            if (flipHorizontal) -1f else 1f,
            if (flipVertical) -1f else 1f,
            width / 2f,
            height / 2f
        )
        canvas.drawBitmap(source, drawMatrix, paint)
    }
}
