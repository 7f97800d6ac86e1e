/*
 * Binds one menu tool item. inflate adds layout_menu_item to a parent, and bind collects the
 * item's container, icon, title and green dot. The constructor is private, so bindings come only
 * from the companion.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of layout layout_menu_item: one menu tool's container, icon, title and changed-value dot. */
class ItemViewBinding private constructor(
    private val rootView: View,
    @JvmField val containerView: View,
    @JvmField val iconView: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val greenDotView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates layout_menu_item into [parent] (attached) and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemViewBinding {
            // With attachToParent true, inflation returns the parent, so the item's own top view
            // is never captured.
            inflater.inflate(R.layout.layout_menu_item, parent, true)
            // The binding's root is parent itself. Each lookup takes the first view with that ID
            // anywhere under parent, so parent should hold only this item for the references to
            // point at it.
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ItemViewBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ItemViewBinding(root, find(R.id.menu_item_container), find(R.id.menu_item_icon), find(R.id.menu_item_title), find(R.id.menu_item_green_dot))
        }
    }
}
