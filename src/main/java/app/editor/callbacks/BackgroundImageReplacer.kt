/*
 * Regenerates the editor background from the first replaceable image layer. That layer is rendered
 * to a bitmap and sent to the tool view model's generator with the background item's style. The
 * resulting URI is then loaded as the background, while the generating indicator is shown.
 */
package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun LayerEditorActivity.replaceBackgroundImage(backgroundItem: EditorMenuBackgroundItem) {
    // Without a replaceable image layer it returns before any indicator or state changes.
    val layer = layerItemController.items.filterIsInstance<EditorMenuImageItem>().firstOrNull {
        it.isReplaceable
    } ?: return

    viewModel.setLoading(false)
    binding.layerBackgroundView.setGeneratingBackground(true)

    val bitmap = previewView.layerContainerView.getBitmapWithLayerId(layer.layerId, aspectRatio)

    toolViewModel.value.generateFromBitmap(
        backgroundItem.generationStyleId ?: "", template.aspectRatio, bitmap
    )?.let { uri ->
        loadBackgroundFromUri(uri)
    } ?: run {
        // A null URI from generation resets the view model state instead of loading anything.
        viewModel.resetState()
    }

    binding.layerBackgroundView.setGeneratingBackground(false)
}
