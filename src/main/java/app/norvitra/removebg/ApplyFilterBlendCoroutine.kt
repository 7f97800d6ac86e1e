/*
 * Rebuilds the editor preview and pushes it into the state's preview bitmap flow. When the filter
 * is enabled and present, it draws the unfiltered image and then overlays the filter image at the
 * blend opacity. Otherwise it publishes the unfiltered image unchanged.
 */
package app.norvitra.removebg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlinx.coroutines.flow.update

internal class ApplyFilterBlendCoroutine(
    private val viewModel: EditorPanelState
) {

    suspend fun run() {
        val enabled = viewModel.filterEnabled
        val bitmapFlow = viewModel.previewBitmap
        val filter = viewModel.filterBitmap
        if (enabled && filter != null) {
            val bg = viewModel.noFilterBitmap
            val newBitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bg, 0f, 0f, paint)

            val srcRect = Rect(0, 0, bg.width, bg.height)
            // Blend opacity is a percentage mapped to 0..255 alpha with integer math, for example
            // 60 gives 60 * 255 / 100 = 153.
            paint.alpha = (viewModel.blendOpacity * 255) / 100
            // A null source rectangle scales the whole filter bitmap into the background's full
            // bounds, so a filter of a different size still covers the image exactly.
            canvas.drawBitmap(filter, null, srcRect, paint)

            bitmapFlow.update {
                newBitmap
            }
        } else {
            val bitmap = viewModel.noFilterBitmap
            bitmapFlow.update {
                bitmap
            }
        }
    }

}
