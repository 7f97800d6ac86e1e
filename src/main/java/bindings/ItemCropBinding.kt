package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout item_crop: one crop option with its selectable container, icon and title. */
class ItemCropBinding private constructor(
    @JvmField val root: View,
    @JvmField val container: View,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
) {
    companion object {
        /** Binds the views of item_crop inside [root]. */
        @JvmStatic
        fun bind(root: View): ItemCropBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ItemCropBinding(root, find(R.id.crop_item_container), find(R.id.crop_item_icon), find(R.id.crop_item_title))
        }
    }
}
