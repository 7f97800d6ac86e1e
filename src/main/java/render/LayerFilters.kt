package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.core.graphics.createBitmap
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns [source] with the colour adjustments in [filters] applied (brightness, contrast and
 * saturation, each -100..100; other ids leave the picture as it is). [reuse] is drawn into when it
 * has the source's size and is not the source itself; with no filters the source comes back.
 */
suspend fun applyLayerFilters(source: Bitmap, filters: List<LayerAdjust>, reuse: Bitmap?): Bitmap =
    withContext(Dispatchers.Default) {
        if (filters.all { it.value == 0f }) return@withContext source
        val matrix = ColorMatrix()
        for (adjust in filters) {
            val v = adjust.value / 100f
            when (adjust.id.lowercase()) {
                "brightness" -> matrix.postConcat(ColorMatrix(floatArrayOf(
                    1f, 0f, 0f, 0f, v * 255f,
                    0f, 1f, 0f, 0f, v * 255f,
                    0f, 0f, 1f, 0f, v * 255f,
                    0f, 0f, 0f, 1f, 0f,
                )))
                "contrast" -> {
                    val c = 1f + v
                    val t = (1f - c) * 128f
                    matrix.postConcat(ColorMatrix(floatArrayOf(
                        c, 0f, 0f, 0f, t,
                        0f, c, 0f, 0f, t,
                        0f, 0f, c, 0f, t,
                        0f, 0f, 0f, 1f, 0f,
                    )))
                }
                "saturation" -> matrix.postConcat(ColorMatrix().apply { setSaturation(1f + v) })
            }
        }
        val target = if (reuse != null && reuse !== source && !reuse.isRecycled &&
            reuse.width == source.width && reuse.height == source.height && reuse.isMutable
        ) reuse.apply { eraseColor(0) } else createBitmap(source.width, source.height)
        Canvas(target).drawBitmap(source, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        target
    }
