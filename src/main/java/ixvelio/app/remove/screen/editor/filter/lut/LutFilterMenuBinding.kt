package ixvelio.app.remove.screen.editor.filter.lut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/**
 * View binding of the LUT filter menu (layout view_lut_filter_menu, merged into the menu): the
 * category tabs, the "none" item and the filter list.
 */
class LutFilterMenuBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val tabs: TabLayout,
    @JvmField val noneItem: LinearLayout,
    @JvmField val list: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    /** The "none" item's frame, which shows whether no filter is applied. */
    val container: LinearLayout get() = noneItem

    companion object {
        /** Inflates the menu layout into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LutFilterMenuBinding {
            inflater.inflate(R.layout.view_lut_filter_menu, parent)
            return LutFilterMenuBinding(
                parent,
                parent.require(R.id.lutFilterTabs),
                parent.require(R.id.lutFilterNone),
                parent.require(R.id.lutFilterList),
            )
        }

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
