package layers

import android.content.Context
import android.util.AttributeSet
import app.editor.bindings.TextBitmapRenderer
import app.editor.listeners2.LayerMenuItem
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

    private fun renderText(item: TextItem): android.graphics.Bitmap =
        TextBitmapRenderer.render(item, context, TextBitmapRenderer.naturalWidth(item, context))
}
