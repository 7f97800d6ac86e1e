package ixvelio.app.remove.screen.editor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.remove.screen.blurbg.BlurBgSupplier
import ixvelio.app.remove.screen.editor.customview.StickerSelectionCallback
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem

/**
 * The main editor's sticker menu: a strip of tabs (each a sticker pack's icon) over a pager with
 * one page of stickers per tab. Picking a tab turns the pager to it, turning the pager selects its
 * tab, and a picked sticker goes to [selectionCallback].
 */
class StickerMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding: StickerMenuBinding = StickerMenuBinding.inflate(LayoutInflater.from(context), this)

    /** The tab strip; a tab click turns the pager to that tab. */
    private val tabController by lazy { BlurBgSupplier(this, 2).invoke() as StickerTabEpoxyController }

    private val pagerAdapter = StickerPagerAdapter(this)

    /** Gets the stickers the user picks. */
    var selectionCallback: StickerSelectionCallback? = null

    /** Keeps the selected tab on the page the pager shows. */
    val pageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabController.selectedPosition = position
            binding.tabs.smoothScrollToPosition(position)
        }
    }

    init {
        binding.tabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tabs.setController(tabController)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
    }

    /** Shows [tabs]: one tab and one page per sticker pack; the first is selected. */
    fun setStickerTabs(tabs: List<StickerTabItem>) {
        tabController.tabs = tabs
        tabController.selectedPosition = 0
        pagerAdapter.tabs = tabs
        binding.viewPager.setCurrentItem(0, false)
    }

    companion object {
        /** [item] was picked on one of the pages: it goes to the view's selection callback. */
        @JvmStatic
        fun onStickerSelected(view: StickerMenuView, item: StickerItem) {
            view.selectionCallback?.onItemsSelected(listOf(item))
        }
    }
}
