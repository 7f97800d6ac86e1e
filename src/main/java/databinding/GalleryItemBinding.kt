package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout gallery_item (a merge): one album chip's title, inside [root]. */
class GalleryItemBinding private constructor(
    @JvmField val root: View,
    @JvmField val titleView: TextView,
) {
    companion object {
        /** Inflates gallery_item into [parent], which becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GalleryItemBinding {
            inflater.inflate(R.layout.gallery_item, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): GalleryItemBinding {
            val title: TextView = root.findViewById(R.id.gallery_item_title)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.gallery_item_title))
            return GalleryItemBinding(root, title)
        }
    }
}
