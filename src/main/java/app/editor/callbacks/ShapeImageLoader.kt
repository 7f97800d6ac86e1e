/*
 * Adds a graphic shape as a new image layer. It converts the shape at the current aspect ratio
 * with a fresh view id and uses " Graphic" as the title when the shape's title is blank. It then
 * uploads the image if needed and adds the copy, always marked as requiring pro.
 */
package app.editor.callbacks

import android.net.Uri
import android.view.View
import mapper.toImageItem
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun LayerEditorActivity.ShapeImageLoader(input: ImageGraphicShape) {
    val aspectRatio = this.aspectRatio
    val newId = View.generateViewId()
    val layer: EditorMenuImageItem = input.toImageItem(aspectRatio, newId)
    var title = layer.title
    if (title.isBlank()) title = " Graphic"
    // If the upload gives no Uri, no layer is added.
    val uploadUri: Uri = getViewModel2().uploadIfNeeded(layer.uri) ?: return
    addLayerDefaults(
        layer.copy(uri = uploadUri,
        title = title ,
        isRequiredPro = true, )
    )
}
