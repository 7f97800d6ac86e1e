/*
 * Inflates the adjust menu's merge layout into a caller's container and binds its Epoxy list and
 * value slider. A merge layout has no root of its own, so the parent also serves as the binding's
 * root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider

/** View binding of the main editor's adjust menu (merge layout merge_adjust_menu). */
class MergeAdjustMenuBinding(
    private val rootView: View,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val sliderValue: SnapSlider,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the merge layout into [parent], which becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): MergeAdjustMenuBinding {
            // A merge layout can only be inflated with a parent and attached to it, so its
            // children land directly in parent.
            inflater.inflate(R.layout.merge_adjust_menu, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): MergeAdjustMenuBinding {
            // A missing id throws NullPointerException carrying that id's resource name.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return MergeAdjustMenuBinding(root, find(R.id.adjust_menu_recycler), find(R.id.adjust_menu_value_slider))
        }
    }
}
