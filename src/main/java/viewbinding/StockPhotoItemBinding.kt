package viewbinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * View binding of layout photo_layer_item (one stock photo: the picture and its creator's name),
 * made over a view that inflated the layout into itself. [kind] is the shrunk binding's case
 * number and takes no part in binding.
 */
class StockPhotoItemBinding(
    private val rootView: View,
    @JvmField val photoView: ShapeableImageView,
    @JvmField val creatorView: TextView,
    @Suppress("unused") private val kind: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
