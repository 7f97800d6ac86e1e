package databinding

import android.view.View
import android.widget.ImageView
import ixvelio.app.remove.R

/** View binding of layout adjust_menu_item: one adjust tool with its selectable container and icon. */
class AdjustItemBinding private constructor(
    @JvmField val root: View,
    @JvmField val container: View,
    @JvmField val iconView: ImageView,
) {
    companion object {
        /** Binds the views of adjust_menu_item inside [root]. */
        @JvmStatic
        fun bind(root: View): AdjustItemBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return AdjustItemBinding(root, find(R.id.adjust_item_container), find(R.id.adjust_item_icon))
        }
    }
}
