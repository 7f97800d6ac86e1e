package layers

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import app.editor.listeners2.LayerMenuItem
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import layer.LayerView

/** The preview's view of an image layer: loads the item's picture, then applies its effects. */
class LayerImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LayerView(context, attrs, defStyleAttr) {

    private var loadRequest: Disposable? = null

    override fun bindItem(data: LayerMenuItem) {
        loadRequest?.dispose()
        loadRequest = null
        val item = data as? EditorMenuImageItem ?: return
        // The layer owns the picture it is given (it recycles it when reset or detached): a picture
        // of its own, never the loader's shared cached one; its size comes with it, so it is measured again.
        val request = ImageRequest.Builder(context)
            .data(item.uri)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .target { drawable -> setWrapperBitmap(drawable.toBitmap()); mainView.requestLayout() }
            .build()
        loadRequest = context.imageLoader.enqueue(request)
    }
}
