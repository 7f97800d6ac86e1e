package layers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.editor.bindings.TextBitmapRenderer
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import layer.LayerView

/** The preview's view of a text layer: draws the item's text in its style into the layer bitmap. */
class LayerTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LayerView(context, attrs, defStyleAttr) {

    var textItem: TextItem? = null

    override fun bindItem(data: LayerMenuItem) {
        val item = (data as? EditorMenuTextItem)?.textItem ?: return
        textItem = item
        setWrapperBitmap(renderText(item))
    }

    /**
     * A text with no saved size yet (a negative image width, e.g. one just added) takes the size
     * its rendered text has on the preview: the text's pixels against the preview's.
     */
    override fun setTransform(transform: LayerTransformInfo) {
        val text = bitmap
        val preview = parent as? View
        if (transform.imageWidth >= 0 || text == null || preview == null || preview.width <= 0) {
            return super.setTransform(transform)
        }
        super.setTransform(
            transform.copy(
                imageWidth = text.width,
                imageHeight = text.height,
                aspectWidth = preview.width,
                aspectHeight = preview.height,
            )
        )
    }

    private fun renderText(item: TextItem): android.graphics.Bitmap =
        TextBitmapRenderer.render(item, context, TextBitmapRenderer.naturalWidth(item, context))
}
