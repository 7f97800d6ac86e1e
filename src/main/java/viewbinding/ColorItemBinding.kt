package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/**
 * One binding name the shrunk code gives two layouts: the video enhancer's upload dialog (layout
 * dialog_video_enhancer_upload, a LinearLayout with its status, progress and action texts) and the
 * collage layout menu's template cell (layout color_item inflated into the cell, its frame the root).
 */
class ColorItemBinding private constructor(
    private val rootView: ViewGroup,
) : ViewBinding {
    lateinit var statusText: TextView
    lateinit var progressText: TextView
    lateinit var actionButton: TextView
    lateinit var container: ImageView

    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorItemBinding {
            val root = inflater.inflate(R.layout.dialog_video_enhancer_upload, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ColorItemBinding {
            val binding = ColorItemBinding(root as ViewGroup)
            if (root is LinearLayout) {
                binding.statusText = requireNotNull(root.findViewById(R.id.statusText))
                binding.progressText = requireNotNull(root.findViewById(R.id.progressText))
                binding.actionButton = requireNotNull(root.findViewById(R.id.actionButton))
            } else {
                binding.container = requireNotNull(root.findViewById(R.id.container))
            }
            return binding
        }
    }
}
