/*
 * Binds the crop-ratio item layout to its root, image and label: inflate adds the view to the
 * parent only when asked, then bind casts the root and finds both children by id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of one crop-ratio item (layout item_ratio): its shape icon over its label. */
class ColorItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val label: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorItemBinding {
            // With attach false the inflater returns the item's own root rather than the parent,
            // which bind needs to cast.
            val root = inflater.inflate(R.layout.item_ratio, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a LinearLayout, or a missing child id, throws at once.
         */
        @JvmStatic
        fun bind(root: View): ColorItemBinding = ColorItemBinding(
            root as LinearLayout,
            root.findViewById<ImageView>(R.id.ratio_image)!!,
            root.findViewById<TextView>(R.id.ratio_label)!!,
        )
    }
}
