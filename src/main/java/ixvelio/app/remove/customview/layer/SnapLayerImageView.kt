/*
 * Holds an image and a transparent touch layer inflated from a layout, with gestures on the touch
 * layer handled by a LayerTouchListener that is also given the boundary and image views.
 * getTransformInfo reads the image's rotation, horizontal scale and translation back out, and
 * setTransformInfo passes a saved TransformInfo to a_2.d0 once for the image and once for the
 * touch layer.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.bindings.LayerBinding
import ixvelio.app.remove.R
import touch.LayerListener
import touch.LayerTouchListener
import touch.TransformInfo
import android.support.v4.media.session.a_2

class SnapLayerImageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: LayerBinding

    val imageView: ImageView get() = binding.image

    /** The transparent layer over the image that receives the gestures. */
    val touchLayer: View get() = binding.touchLayer

    /** The boundary drawn over the image while the layer is picked; a click on the layer shows it. */
    val overlayView: View get() = binding.boundary

    var listener: LayerListener?
        get() = null
        set(value) {}

    init {
        // Inflation must come first, because bind looks up the child views that this call adds to
        // the layout.
        LayoutInflater.from(context).inflate(R.layout.snap_layer_image_view, this)
        binding = LayerBinding.bind(this)

        binding.touchLayer.setOnTouchListener(
            LayerTouchListener(
                context,
                {},
                binding.boundary,
                binding.image,
                {},
                {}
            )
        )
        imageView.setOnClickListener {
        }
    }

    fun getTransformInfo(): TransformInfo? {
        val width = imageView.width.toFloat()
        val height = imageView.height.toFloat()
        val rotation = imageView.rotation
        val scale = imageView.scaleX
        val transX = imageView.translationX
        val transY = imageView.translationY

        // An untransformed image (rotation 0, scaleX 1, no translation) yields null; scaleY is not
        // read, so it plays no part in this check.
        if (rotation == 0f && scale == 1f && transX == 0f && transY == 0f) {
            return null
        }

        return TransformInfo(rotation, scale, transX, transY, width, height)
    }

    fun setTransformInfo(info: TransformInfo) {
        a_2.d0(imageView, info)
        a_2.d0(binding.touchLayer, info)
    }
}
