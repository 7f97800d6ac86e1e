/*
 * Resizes the canvas to a new aspect ratio and moves every layer to match. It snapshots each
 * layer's transform, then switches the activity's aspect ratio and the preview container. It
 * computes a target size from the resize type, then rescales each layer's centre and scale and
 * sets the new transform on its view.
 */
package app.editor.callbacks

import android.util.Size
import android.view.View
import com.bumptech.glide.e_2
import layer.LayerSurface
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

internal suspend fun LayerEditorActivity.ResizeLayersTask(result: ResizeActivity.ResizeResult) {
    // Transforms are read before aspectRatio changes, so they stay in the old canvas's terms.
    val oldList = layerItems.map { layer ->
        Pair(layer, getLayerTransformInfo(layer.layerId))
    }
    val aspectRatio = result.aspectRatio
    this.aspectRatio = aspectRatio
    binding.previewContainer.applyAspectRatio(aspectRatio)
    val resourceRatio = result.ratioSource.ratio
    // Any resize type other than "FILL" or "FIT" throws IllegalStateException.
    val resizeDimension: Size = when (result.resizeType) {
        "FILL" -> e_2.y(resourceRatio, aspectRatio.width, aspectRatio.height)
        "FIT" -> e_2.x(resourceRatio, aspectRatio.width, aspectRatio.height)
        else -> error("Illegal Resize Type: ${result.resizeType}")
    }
    // Centres scale about 0.5: with centerX 0.7, resized width 800 and canvas width 1000, the new
    // centerX is 0.2*800/1000+0.5 = 0.66. Scale is multiplied by the resized width over the stored
    // aspectWidth, which then becomes the new width.
    val newList = oldList.map { (layer, info) ->
        Pair(layer, info?.let { matrix ->
            val centerX =
                ((matrix.centerX - 0.5f) * resizeDimension.width / aspectRatio.width) + 0.5f
            val centerY =
                ((matrix.centerY - 0.5f) * resizeDimension.height / aspectRatio.height) + 0.5f
            val scale = resizeDimension.width.toFloat() / matrix.aspectWidth
            matrix.copy(
                centerX = centerX,
                centerY = centerY,
                scaleX = (matrix.scaleX * scale),
                scaleY = (matrix.scaleY * scale),
                aspectWidth = aspectRatio.width
            )
        })
    }
    // Layers without transform info, or whose view is not a LayerSurface, keep their old
    // placement.
    newList.forEach { (layer, info) ->
        info?.let {
            (previewView.layerContainerView.findViewById<View>(layer.layerId) as? LayerSurface)?.setTransform(
                it
            )
        }
    }
}
