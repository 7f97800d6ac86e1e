package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of [RatioItemView], as the processor would generate it. */
class RatioItemModel_ : SimpleViewModel<RatioItemView>(::RatioItemView) {
    fun id(id: CharSequence): RatioItemModel_ = apply { super.id(id) }

    fun ratioItem(item: MineBexRatioItem): RatioItemModel_ = apply { prop("ratioItem", item) { it.ratioItem = item } }

    fun itemSelected(selected: Boolean): RatioItemModel_ =
        apply { prop("itemSelected", selected) { it.itemSelected = selected } }

    fun clickListener(listener: View.OnClickListener?): RatioItemModel_ = apply {
        callback("clickListener", listener) { view ->
            view.clickListener = listener
            view.setOnClickListener(listener)
        }
    }
}
