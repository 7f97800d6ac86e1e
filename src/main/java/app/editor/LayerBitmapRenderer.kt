/*
 * Renders the editor's current content into one bitmap and launches the view model's save task
 * with it. With a template, the preview's layer container renders at the template's aspect ratio.
 * Otherwise each LayerView is redrawn onto a bitmap of the image size, with its on-screen
 * rotation, scale and translation mapped to image pixels.
 */
package app.editor

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.core.graphics.createBitmap
import androidx.core.view.children
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.layerBitmapRenderer() {
    val template = viewModel.uiState.value.template
    val bitmap = if (template != null) {
        val previewView = binding.canvasView.binding.previewView
        previewView.layerContainerView.render(template.aspectRatio)
    } else let {
        val canvasView = binding.canvasView
        // With no known image size the bitmap is null, so the exporter saves the decoded source
        // image alone.
        val intBounds = canvasView.imageSize ?: return@let null
        val width = intBounds.first.toInt()
        val height = intBounds.second.toInt()
        val graphicView = canvasView.binding.graphicView
        val output = createBitmap(width, height)
        val canvas = Canvas(output)
        val children = graphicView.graphicContainer.children.filterIsInstance<LayerView>()
        for (layerView in children) {
            val layerBitmap = layerView.bitmap
            // A layer with no bitmap adds nothing to the output.
            if (layerBitmap == null) continue

            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f

            // Post operations apply in call order: centre the bitmap on the canvas, apply its
            // initial fit scale, rotate, scale by the view scale times the screen-to-image factor,
            // then shift by the scaled view translation.
            val matrix = Matrix().apply {
                postTranslate(
                    centerX - layerBitmap.width / 2,
                    centerY - layerBitmap.height / 2
                )
                postScale(
                    layerView.initialBitmapScale,
                    layerView.initialBitmapScale,
                    centerX,
                    centerY
                )

                // Converts view pixels to output pixels: for a 3000-wide canvas and a 1000-wide
                // container, the factor is 3, so a 10 px view translation becomes 30 px.
                val scaleFactor = canvas.width.toFloat() / graphicView.graphicContainer.width
                postRotate(layerView.rotation, centerX, centerY)

                // Apply scale
                postScale(
                    scaleFactor * layerView.scaleX,
                    scaleFactor * layerView.scaleX,
                    centerX,
                    centerY
                )

                // Apply translation
                postTranslate(
                    scaleFactor * layerView.translationX,
                    scaleFactor * layerView.translationY
                )
            }
            val paint = Paint()
            canvas.drawBitmap(layerBitmap, matrix, paint)
        }
        output
    }

    with(viewModel) {
        // The save is launched rather than awaited, so this function returns as soon as the bitmap
        // is built.
        viewModelScope.launch { saveImageTask(bitmap) }
    }
}
