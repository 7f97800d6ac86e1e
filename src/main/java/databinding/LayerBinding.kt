package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView

/**
 * View binding of one layer of the layer editor preview (layout layer_editor_layer, merged into the
 * layer view): the shadow, outline and main images and the sample badge with its edit button.
 */
class LayerBinding(
    private val rootView: ViewGroup,
    val shadow: LayerImageView,
    val outline: LayerImageView,
    val main: LayerImageView,
    val layout: FrameLayout,
    val btnEdit: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent] (a merge layout, so it is always attached) and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayerBinding {
            inflater.inflate(R.layout.layer_editor_layer, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: ViewGroup): LayerBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return LayerBinding(
                root,
                find(R.id.layer_shadow_image),
                find(R.id.layer_outline_image),
                find(R.id.layer_main_image),
                find(R.id.layer_sample_layout),
                find(R.id.layer_btn_edit),
            )
        }
    }
}
