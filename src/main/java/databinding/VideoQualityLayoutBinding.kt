/*
 * Binds the video quality picker: the Full HD and 2K option rows and their description texts, each
 * found by id once from an already inflated root.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of layout video_quality_layout: the Full HD and 2K choices and their notes. */
class VideoQualityLayoutBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val layoutHd: LinearLayout,
    @JvmField val layout2k: LinearLayout,
    @JvmField val tvHdDes: TextView,
    @JvmField val tv2kDes: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VideoQualityLayoutBinding {
            // Each lookup throws NullPointerException with the id's resource name when the view is
            // absent, so a layout that lacks one fails here rather than at first use.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return VideoQualityLayoutBinding(
                view as LinearLayout,
                find(R.id.layoutHd),
                find(R.id.layout2k),
                find(R.id.tvHdDes),
                find(R.id.tv2kDes),
            )
        }
    }
}
