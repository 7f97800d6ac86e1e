package ixvelio.app.remove.screen.editor.stickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/**
 * View binding of the sticker menu (layout view_sticker_menu, merged into the menu): the strip of
 * tabs and the pager with one page of stickers per tab.
 */
class StickerMenuBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val tabs: EpoxyRecyclerView,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    /** The pager, under the name the tab callback uses. */
    val pager: ViewPager2 get() = viewPager

    companion object {
        /** Inflates the menu layout into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): StickerMenuBinding {
            inflater.inflate(R.layout.view_sticker_menu, parent)
            return StickerMenuBinding(
                parent,
                parent.require(R.id.stickerTabs),
                parent.require(R.id.stickerPager),
            )
        }

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
