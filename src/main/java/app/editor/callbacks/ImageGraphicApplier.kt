/*
 * Sets a chosen graphic shape as the image of an existing layer. It builds a graphic item for the
 * activity's aspect ratio and the layer's id, uploads that item's uri if needed, and then commits
 * a copy of the layer that uses the new uri. A null upload stops before anything changes.
 */
package app.editor.callbacks

import graphics.GraphicItemFactory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ImageGraphicApplier(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {
    suspend fun apply() {
        val graphicItem = GraphicItemFactory.fromShape(
            shape = shape,
            aspectRatio = activity.aspectRatio,
            layerId = item.layerId
        )

        val uploadedUri = activity.viewModel.uploadIfNeeded(graphicItem.uri)
            ?: return

        // The copy keeps the layer's transform, clears any erase mask and sets setEraseBg to true;
        // a blank title falls back to "Graphic".
        val newItem = item.copy(
            uri = uploadedUri,
            title = graphicItem.title.takeIf() { it.isNotBlank() } ?: "Graphic",
            isRemovingBackground = false,
            setEraseBg = true,
            transformInfo = item.transformInfo,
            allowRemoveBackground = true,
            eraseMask = null
        )

        activity.commitLayerChange(item, newItem, true)
    }
}
