/*
 * Selects a layer in the preview and opens the editing panel that matches its type. The layer's
 * current on-screen transform is copied onto its menu item. The view carrying the layer id then
 * gets selection, touch targeting, the object menu and the bounder. After that, the background,
 * image or text panel is filled with the copied item and scrolled to the top.
 */
package app.editor.callbacks

import android.view.View
import kotlinx.coroutines.delay
import layercopy.copyLayer
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

internal suspend fun LayerEditorActivity.updateLayerSelection(selected: Boolean, layerId: Int) {

    // Only selection waits 150 ms before the transform is read; the deselect path runs at once.
    if(selected) delay(150L)

    // Returns without changing anything when the id has no transform info or no matching layer
    // item.
    val layerTransformInfo = getLayerTransformInfo(layerId) ?: return
    val newLayer = findLayerById(layerId)?.let { layer ->
        layer.copyLayer(transformInfo = layerTransformInfo)
    }
    if (newLayer != null) {
        previewView.clearSelection()
        val layerContainerView = previewView.layerContainerView
        val layer = layerContainerView.findViewById<View>(layerId)

        // If no view has this id, the view selection is skipped, but the panel below is still set
        // up from the found item.
        if (layer != null) {
            layer.isSelected = true
            previewView.multiTouchListener.targetView = layer

            previewView.showObjectMenu(layer)
            previewView.showBounder(layer, previewView.transforming)
        }

        // An item of any other type gets no panel.
        when (newLayer) {
            is EditorMenuBackgroundItem -> {
                setMenuVisibility(isShowBackgroundMenu = true)
                binding.layerBackgroundView.setItem(newLayer)
                binding.layerBackgroundView.scrollView?.scrollTo(0, 0)
            }
            is EditorMenuImageItem -> {
                setMenuVisibility(isShowEditImageMenu = true)
                binding.layerImageView.setItem(newLayer)
                binding.layerImageView.scrollView?.scrollTo(0, 0)
            }
            is EditorMenuTextItem -> {
                setMenuVisibility(isShowTextMenu = true)
                binding.layerTextView.setItem(newLayer)
                binding.layerTextView.scrollView?.scrollTo(0, 0)
            }
        }
    }

}
