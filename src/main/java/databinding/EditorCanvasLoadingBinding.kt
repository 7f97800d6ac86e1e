/*
 * Binds the canvas loading overlay, which is a FrameLayout holding one shimmer view.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ShimmerLoadingView

/** View binding of layout layout_editor_canvas_loading (included in the editor canvas). */
class EditorCanvasLoadingBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val shimmer: ShimmerLoadingView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): EditorCanvasLoadingBinding {
            // A root of any other class fails here with a ClassCastException.
            val root = view as FrameLayout
            // A missing shimmer fails with its resource name in the message.
            val shimmer = root.findViewById<ShimmerLoadingView>(R.id.shimmer)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.shimmer))
            return EditorCanvasLoadingBinding(root, shimmer)
        }
    }
}
