/*
 * Wraps the activity_blur_bg tree in three typed bindings: the screen, its included content area
 * and that area's image stack. inflate inflates the root and optionally attaches it, then bind
 * resolves every id through require, which throws a NullPointerException naming the missing id.
 */
package ixvelio.app.remove.screen.blurbg

import android.view.LayoutInflater
import jp.co.cyberagent.android.gpuimage.GPUImageView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar

/** View binding of the blur-background screen (R.layout.activity_blur_bg). */
class BlurBgBinding(
    private val rootView: LinearLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val content: BlurBgContentBinding,
    @JvmField val blurBgView: BlurBgView,
    @JvmField val btnCompare: ImageView,
    @JvmField val intensitySlider: Slider,
    @JvmField val intensitySliderGroup: Group,
    @JvmField val filterActions: View,
    @JvmField val btnClearFilter: ImageView,
    @JvmField val btnEditMask: ImageView,
    @JvmField val noBlurItem: FrameLayout,
    @JvmField val noBlurThumbnail: ImageView,
    @JvmField val blurFilterList: EpoxyRecyclerView,
    @JvmField val bottomBar: EditorBottomBar,
) {

    /**
     * Typed as LinearLayout because bind casts the root to it. A different root type fails there
     * with a ClassCastException.
     */
    val root: LinearLayout get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BlurBgBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BlurBgBinding {
            // attachToRoot stays false even when attaching. A non-null parent still supplies
            // fitting LayoutParams, and inflate returns the new root rather than the parent.
            val root = inflater.inflate(R.layout.activity_blur_bg, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are positional. The content subtree is bound by BlurBgContentBinding, which in
         * turn binds the image container.
         */
        @JvmStatic
        fun bind(view: View): BlurBgBinding = BlurBgBinding(
            view as LinearLayout,
            view.require(R.id.topAppBar),
            BlurBgContentBinding.bind(view.require(R.id.content)),
            view.require(R.id.blurBgView),
            view.require(R.id.btnCompare),
            view.require(R.id.intensitySlider),
            view.require(R.id.intensitySliderGroup),
            view.require(R.id.filterActions),
            view.require(R.id.btnClearFilter),
            view.require(R.id.btnEditMask),
            view.require(R.id.noBlurItem),
            view.require(R.id.noBlurThumbnail),
            view.require(R.id.blurFilterList),
            view.require(R.id.bottomBar),
        )

        /**
         * A member extension of the companion, so it is callable only with the companion as
         * receiver, hence with(BlurBgBinding) in the nested bindings. T is inferred from the
         * parameter it fills.
         */
        internal fun <T : View> View.require(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}

/** The included preview area of the blur-background screen (R.layout.content_blur_bg). */
class BlurBgContentBinding(
    private val rootView: FrameLayout,
    @JvmField val imageContainer: BlurBgImageContainerBinding,
) {
    val root: FrameLayout get() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BlurBgContentBinding = BlurBgContentBinding(
            view as FrameLayout,
            BlurBgImageContainerBinding.bind(with(BlurBgBinding) { view.require(R.id.imageContainer) }),
        )
    }
}

/** The image stack of the preview: the blurred picture and the original shown while comparing. */
class BlurBgImageContainerBinding(
    private val rootView: FrameLayout,
    @JvmField val blurBgView: BlurBgView,
    @JvmField val imgOriginal: ImageView,
    /** The live GPU preview of the blur while the intensity slider is dragged. */
    @JvmField val gpuImageView: GPUImageView,
) {
    val root: FrameLayout get() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BlurBgImageContainerBinding = with(BlurBgBinding) {
            BlurBgImageContainerBinding(
                view as FrameLayout,
                view.require(R.id.blurBgView),
                view.require(R.id.imgOriginal),
                view.require(R.id.gpuImageView),
            )
        }
    }
}
