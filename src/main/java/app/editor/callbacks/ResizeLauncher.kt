/*
 * Captures the layer container as a bitmap, saves it to a temporary URI and opens the resize
 * screen. The screen gets that URI, the aspect ratio and the background layer.
 */
package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

internal suspend fun LayerEditorActivity.launchResize() {
    val bmp = previewView.layerContainerView.captureBitmap()
    // When saving yields no URI, the resize screen is not launched.
    viewModel.saveTempBitmapToUri(bmp)?.let { bitmapUri ->
        val aspectRatio = this.aspectRatio
        val backgroundLayer = layerItemController.backgroundItem.copy(
            transformInfo = scaleToAspectRatio(previewView.backgroundTransformInfo)
        )
        resizeLauncher.launch(ResizeActivity.createIntent(this, aspectRatio, backgroundLayer, bitmapUri))
    }
}
