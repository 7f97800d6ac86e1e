package ixvelio.app.remove.screen.editor.stickers.pager

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/** The stickers of one page; a tap hands the sticker to the callbacks. Setting the items rebuilds the grid. */
class StickerItemEpoxyController : EpoxyController() {
    var items: List<StickerItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    private var callbacks: ((Any?) -> Any?)? = null

    fun setCallbacks(callbacks: (Any?) -> Any?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(
                StickerItemModel_()
                    .id("sticker_${index}_${item.url}")
                    .url(item.url)
                    .clickListener(View.OnClickListener { callbacks?.invoke(item) })
            )
        }
    }
}
