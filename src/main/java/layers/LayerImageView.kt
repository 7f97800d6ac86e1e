package layers

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import app.editor.listeners2.LayerMenuItem
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import layer.LayerView

/** The preview's view of an image layer: loads the item's picture, then applies its effects. */
class LayerImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LayerView(context, attrs, defStyleAttr) {

    override fun bindItem(data: LayerMenuItem) {
        val item = data as? EditorMenuImageItem ?: return
        val request = ImageRequest.Builder(context)
            .data(item.uri)
            .allowHardware(false)
            .target { drawable -> setWrapperBitmap(drawable.toBitmap()) }
            .build()
        context.imageLoader.enqueue(request)
    }
}
