/*
 * Places a stock photo into an existing layer. It builds a graphic item for the activity's aspect
 * ratio, uploads its uri if needed, and commits a copy of the layer that points to the result. If
 * either step returns null, it stops with no change.
 */
package app.editor.callbacks

import graphics.GraphicItemFactory
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class StockPhotoApplier(
    private val stockPhoto: StockPhotoItem,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {

    suspend fun apply() {

        val graphicItem = GraphicItemFactory.fromStockPhoto(
            photo = stockPhoto,
            aspectRatio = activity.aspectRatio,
            layerId = item.layerId
        ) ?: return

        val uploadedUri = activity.viewModel.uploadIfNeeded(graphicItem.uri)
            ?: return

        // Unlike the shape applier, this copy clears removedBackgroundUri and sets setEraseBg to
        // false; a blank title falls back to "Unsplash".
        val newItem = item.copy(
            uri = uploadedUri,
            title = graphicItem.title.takeIf { it.isNotBlank() } ?: "Unsplash",
            isRemovingBackground = false,
            transformInfo = item.transformInfo,
            allowRemoveBackground = true,
            setEraseBg = false,
            removedBackgroundUri = null,
            eraseMask = null
        )

        activity.commitLayerChange(
            item,
            newItem,
            true
        )
    }
}
