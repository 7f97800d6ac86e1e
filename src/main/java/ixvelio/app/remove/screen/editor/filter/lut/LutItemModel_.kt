package ixvelio.app.remove.screen.editor.filter.lut

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.network.model.LUTItem

/** Epoxy model of [LutItemView]. */
class LutItemModel_ : SimpleViewModel<LutItemView>(::LutItemView) {
    fun id(id: CharSequence): LutItemModel_ = apply { super.id(id) }

    fun item(item: LUTItem, selected: Boolean): LutItemModel_ =
        apply { prop("item", item to selected) { it.bind(item, selected) } }

    fun clickListener(listener: View.OnClickListener?): LutItemModel_ = apply {
        callback("clickListener", listener) { view -> view.setOnClickListener(listener) }
    }
}
