/*
 * Turns the sticker menu's tab list into pager pages. Setting the tabs redraws every page. Each
 * created page fills the pager and sends its taps to the menu, and binding a position loads that
 * tab's stickers into the reused page. The page count is the number of tabs.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor.navigation.LambdaDispatcher
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPage

/** The pages of the sticker menu's pager: one [StickerPage] per tab, whose picks go to [menu]. */
class StickerPagerAdapter(private val menu: StickerMenuView) : RecyclerView.Adapter<StickerPagerAdapter.PageHolder>() {

    var tabs: List<StickerTabItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // A new list replaces the old one whole, so every page is bound again; there is no
            // diff per item.
            field = value
            notifyDataSetChanged()
        }

    class PageHolder(val page: StickerPage) : RecyclerView.ViewHolder(page)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = StickerPage(parent.context)
        /**
         * ViewPager2 requires its pages to fill the pager in both directions.
         */
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A picked sticker is handed to the menu (StickerMenuView.onStickerSelected).
        page.onItemClick = LambdaDispatcher(menu, 13)
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Pages are reused, so the stickers are set on every bind and replace those of the tab the
        // page showed before.
        holder.page.setStickers(tabs[position].stickers)
    }

    override fun getItemCount(): Int = tabs.size
}
