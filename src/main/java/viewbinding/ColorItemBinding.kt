package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of the video enhancer's upload dialog (layout dialog_video_enhancer_upload). */
class ColorItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val statusText: TextView,
    @JvmField val progressText: TextView,
    @JvmField val actionButton: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorItemBinding {
            val root = inflater.inflate(R.layout.dialog_video_enhancer_upload, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ColorItemBinding = ColorItemBinding(
            root as LinearLayout,
            requireNotNull(root.findViewById<TextView>(R.id.statusText)),
            requireNotNull(root.findViewById<TextView>(R.id.progressText)),
            requireNotNull(root.findViewById<TextView>(R.id.actionButton)),
        )
    }
}
