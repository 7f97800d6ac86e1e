package ixvelio.app.remove.screen.editor.stickers.pager

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.blurbg.BlurBgSupplier

/** One page of the sticker menu: the grid of one pack's stickers; a tapped sticker goes to [onItemClick]. */
class StickerPage(context: Context) : FrameLayout(context) {
    /** The grid; its taps come back through [onItemClick]. */
    private val controller by lazy { BlurBgSupplier(this, 3).invoke() as StickerItemEpoxyController }

    private val list = EpoxyRecyclerView(context)

    /** Gets the sticker the user tapped. */
    var onItemClick: ((StickerItem) -> Any?)? = null

    init {
        list.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        list.setController(controller)
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setStickers(stickers: List<StickerItem>) {
        controller.items = stickers
    }

    private companion object {
        const val SPAN_COUNT = 4
    }
}
