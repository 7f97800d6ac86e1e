package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import kotlin.math.abs

/** Draws layers of the layer editor onto a template-sized canvas from their transforms. */
object LayerRenderer {

    /** Adds the gesture pan, zoom and turn (about the canvas centre) to [matrix]. */
    fun applyMatrix(
        matrix: Matrix,
        gestureTransform: LayerGestureTransform,
        layer: LayerTransformInfo,
        canvasWidth: Int,
        canvasHeight: Int,
    ) {
        val pivotX = canvasWidth / 2f
        val pivotY = canvasHeight / 2f
        matrix.postScale(gestureTransform.scale, gestureTransform.scale, pivotX, pivotY)
        matrix.postRotate(gestureTransform.rotation, pivotX, pivotY)
        matrix.postTranslate(gestureTransform.translateX, gestureTransform.translateY)
    }

    /**
     * Draws [bitmap] with its width set to the layer's share of the canvas (imageWidth over
     * aspectWidth), centred on the layer's centre, scaled (negative mirrors) and rotated.
     */
    fun drawLayer(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
        if (bitmap.width <= 0 || bitmap.height <= 0) return
        val targetWidth = if (info.imageWidth > 0 && info.aspectWidth > 0) {
            canvas.width * info.imageWidth.toFloat() / info.aspectWidth
        } else {
            canvas.width.toFloat()
        }
        val baseScale = targetWidth / bitmap.width
        val matrix = Matrix()
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        matrix.postScale(baseScale * abs(info.scaleX), baseScale * abs(info.scaleY))
        matrix.postScale(if (info.scaleX < 0) -1f else 1f, if (info.scaleY < 0) -1f else 1f)
        matrix.postRotate(info.rotation)
        matrix.postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
}
