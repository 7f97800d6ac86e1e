/*
 * Adds a stock photo as a new image layer. It converts the photo at the current aspect ratio with
 * a fresh view id and uses a fixed default title when the photo's title is blank. It then uploads
 * the image if needed and adds the copy with the uploaded Uri.
 */
package app.editor.callbacks

import android.net.Uri
import android.view.View
import mapper.toStockItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun LayerEditorActivity.StockPhotoLoader(input: StockPhotoItem) {
    val aspectRatio = this.aspectRatio
    val newId = View.generateViewId()
    // A stock item that converts to null adds nothing.
    val layer: EditorMenuImageItem = input.toStockItem(aspectRatio, newId) ?: return
    var title = layer.title
    if (title.isBlank()) title = "Unsplash"
    // If the upload gives no Uri, no layer is added.
    val uploadUri: Uri = getViewModel2().uploadIfNeeded(layer.uri) ?: return
    addLayerDefaults(
        layer.copy(uri = uploadUri,
        title = title, )
    )
}
