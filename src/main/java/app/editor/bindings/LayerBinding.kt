package app.editor.bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of a layer view (layout snap_layer_image_view, merged into its parent): image, touch layer and boundary. */
class LayerBinding(
    private val rootView: View,
    @JvmField val image: ImageView,
    @JvmField val touchLayer: View,
    @JvmField val boundary: View,
) : ViewBinding {
    /**
     * Binding of an image layer (layout layer_image): its boundary container, image view and border
     * container, which takes the touches.
     */
    constructor(rootView: View, boundary: FrameLayout, image: ImageView, borderContainer: FrameLayout) :
        this(rootView, image, borderContainer, boundary)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of a parent the layout was inflated into. */
        @JvmStatic
        fun bind(root: View): LayerBinding = LayerBinding(
            root,
            root.requireViewById<ImageView>(R.id.image),
            root.requireViewById<View>(R.id.touch_layer),
            root.requireViewById<View>(R.id.boundary),
        )
    }
}
