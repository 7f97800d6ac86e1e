package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.UnSeekableSeekBar

/**
 * View binding of the before/after image slider (layout view_before_after_image_slider): the
 * zoomable before image, the clipped before/after panels, and the slider with its handle.
 */
class EditMaskBinding(
    private val rootView: ConstraintLayout,
    @JvmField val zoomLayout: SnapZoomLayout,
    @JvmField val beforeView: ImageView,
    @JvmField val flBefore: FrameLayout,
    @JvmField val flAfter: FrameLayout,
    @JvmField val placeholderImage: ImageView,
    @JvmField val resultImage: ImageView,
    @JvmField val sliderGroup: Group,
    @JvmField val slider: UnSeekableSeekBar,
    @JvmField val handleImage: ImageView,
    @JvmField val thumbView: View,
    @JvmField val loadingContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The slider's seek bar under the name the posted clip refresh reads. */
    val seekBar: UnSeekableSeekBar get() = slider

    companion object {
        /** Inflates the slider layout into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditMaskBinding {
            val view = inflater.inflate(R.layout.view_before_after_image_slider, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): EditMaskBinding = EditMaskBinding(
            view as ConstraintLayout,
            view.require(R.id.zoom_layout),
            view.require(R.id.before_view),
            view.require(R.id.fl_before),
            view.require(R.id.fl_after),
            view.require(R.id.placeholder_image),
            view.require(R.id.result_image),
            view.require(R.id.slider_group),
            view.require(R.id.slider),
            view.require(R.id.handle_image),
            view.require(R.id.thumb_view),
            view.require(R.id.loading_container),
        )

        // Fails the way generated bindings do when the layout lacks a view.
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
