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

    /** After the props are set, the view shows them (the view's `@AfterPropsSet`). */
    override fun bind(view: RatioItemView) {
        super.bind(view)
        view.useProps()
    }
}
