package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import listener.ClickAdapter

/** Fills one [AdjustItemViewModel], the generated model of [AdjustMenuItemView]. */
class AdjustMenuItemViewModelBuilder(val model: AdjustItemViewModel) {
    fun id(id: CharSequence) {
        model.id(id)
    }

    fun title(title: String) {
        model.assignedFlags.set(0)
        model.title = title
    }

    fun icon(icon: Int) {
        model.icon = icon
    }

    fun itemSelected(selected: Boolean) {
        model.itemSelected = selected
    }

    fun clickListener(listener: (View) -> Unit) {
        model.clickListener = ClickAdapter(OnModelClickListener<EpoxyModel<Any>, Any> { _, _, view, _ -> listener(view) })
    }
}

/** Adds an adjust menu item model built by [block], as Epoxy's generated DSL does. */
fun EpoxyController.adjustMenuItemView(block: AdjustMenuItemViewModelBuilder.() -> Unit) {
    add(AdjustMenuItemViewModelBuilder(AdjustItemViewModel()).apply(block).model)
}
