package androidx.appcompat.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

/**
 * View binding of one AI-expression style tile (layout view_ai_expression_style, merged into the tile view):
 * [c] the selection check, [d] the style name, [e] the pro badge, [f] the loading shade over the thumbnail,
 * [g] the selection frame, [h] the thumbnail.
 */
class A1_2 private constructor(
    private val rootView: ViewGroup,
    @JvmField val c: ImageView,
    @JvmField val d: TextView,
    @JvmField val e: ImageView,
    @JvmField val f: ImageView,
    @JvmField val g: FrameLayout,
    @JvmField val h: ShapeableImageView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** Inflates the tile layout into [parent] and binds its views. */
        @JvmStatic
        fun n(inflater: LayoutInflater, parent: ViewGroup): A1_2 {
            inflater.inflate(R.layout.view_ai_expression_style, parent)
            return A1_2(
                parent,
                parent.require(R.id.styleCheck),
                parent.require(R.id.styleName),
                parent.require(R.id.stylePro),
                parent.require(R.id.styleLoading),
                parent.require(R.id.styleSelectedFrame),
                parent.require(R.id.styleThumbnail),
            )
        }

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
