/*
 * Image layer that inflates its layout into itself, checks that each required child view is
 * present, and keeps the ones it needs in a LayerBinding. Construction runs the inflate, then the
 * binding check, then setUpListeners, because the last two look up children that the inflate adds.
 * The bitmap is a plain property set from outside, and objectView is the binding's image view.
 */
package app.layer

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.appevents.o_2
import app.editor.bindings.LayerBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapBoundaryView

class ImageLayerView @JvmOverloads constructor(context: Context?) :
    BaseLayerView(context, null, 0) {
    private val binding: LayerBinding
    init {
        initialBitmapScale = 1f
        LayoutInflater.from(context).inflate(
            R.layout.layer_image,
            /*root=*/
            this
        )
        binding = inflateBinding()
        setUpListeners()
    }

    /**
     * Checks seven child IDs in a fixed order but keeps only the boundary, the image and the
     * border container for the binding.
     */
    private fun inflateBinding(): LayerBinding {
        var id = R.id.layer_view_boundary_container
        val boundary = o_2.y(id, this) as FrameLayout?
        if (boundary != null) {
            id = R.id.layer_view_boundary_button_close
            if (o_2.y(id, this) as ImageView? != null) {
                id = R.id.layer_view_button_rotate
                if (o_2.y(id, this) as ImageView? != null) {
                    id = R.id.layer_view_button_delete_layer
                    if (o_2.y(id, this) as ImageView? != null) {
                        id = R.id.image_layer_view_image_view
                        val imageView = o_2.y(id, this) as ImageView?
                        if (imageView != null) {
                            id = R.id.layer_view_border_container_layout
                            val borderContainerLayout = o_2.y(id, this) as FrameLayout?
                            if (borderContainerLayout != null) {
                                id = R.id.snap_boundary_view_original_image_view
                                if (o_2.y(id, this) as SnapBoundaryView? != null) {
                                    return LayerBinding(this, boundary, imageView, borderContainerLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null in the chain; id still holds that view's ID, so the message
        // names the missing view.
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    override var bitmap: Bitmap? = null

    override val objectView: ImageView
        get() = binding.image
}
