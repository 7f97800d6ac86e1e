/*
 * Binds the main editor canvas, whose layout is inflated into an existing ViewGroup that then
 * serves as the root. The loading overlay is wrapped in its own nested binding.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import jp.co.cyberagent.android.gpuimage.GPUImageView

/** View binding of layout editor_canvas, inflated into the main editor's canvas (the root). */
class EditorCanvasBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val gpuImage: GPUImageView,
    @JvmField val imOrigin: ImageView,
    @JvmField val mask: ImageView,
    @JvmField val graphic: EditorGraphicView,
    @JvmField val templatePreviewContainer: FrameLayout,
    @JvmField val preview: EditorPreviewView,
    @JvmField val removeObjectLayout: EditorCanvasLoadingBinding,
    @JvmField val blinkAnimation: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    /** The template preview and the layers under the names the save and render code use. */
    val previewView: EditorPreviewView get() = preview
    /**
     * These aliases return the same instances as graphic and gpuImage.
     */
    val graphicView: EditorGraphicView get() = graphic
    val gpuImageView: GPUImageView get() = gpuImage

    companion object {
        /** Binds the views of editor_canvas inflated into [root]. */
        @JvmStatic
        fun bind(root: ViewGroup): EditorCanvasBinding {
            // A missing id fails with the resource name in the message.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The removeObjectLayout view is looked up as a plain View and handed to the nested
            // binding. That binding requires it to be a FrameLayout holding the shimmer view.
            return EditorCanvasBinding(
                root,
                find(R.id.gpuImage),
                find(R.id.imOrigin),
                find(R.id.mask),
                find(R.id.graphic),
                find(R.id.templatePreviewContainer),
                find(R.id.preview),
                EditorCanvasLoadingBinding.bind(find(R.id.removeObjectLayout)),
                find(R.id.blinkAnimation),
            )
        }
    }
}
