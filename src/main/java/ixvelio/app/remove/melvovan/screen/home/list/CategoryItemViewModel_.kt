package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import com.airbnb.epoxy.ModelCollector
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of [CategoryItemView], as the processor would generate it. */
class CategoryItemViewModel_ : SimpleViewModel<CategoryItemView>(::CategoryItemView) {
    fun id(id: CharSequence): CategoryItemViewModel_ = apply { super.id(id) }

    fun title(title: String): CategoryItemViewModel_ = apply { prop("title", title) { it.title = title } }

    fun itemSelected(selected: Boolean): CategoryItemViewModel_ =
        apply { prop("itemSelected", selected) { it.itemSelected = selected } }

    /** The listener gets (model, view, clicked view, position); the position is not tracked here. */
    fun clickListener(listener: (CategoryItemViewModel_, CategoryItemView, View, Int) -> Unit): CategoryItemViewModel_ =
        apply {
            val model = this
            callback("clickListener", listener) { view ->
                view.clickListener = View.OnClickListener { clicked -> listener(model, view, clicked, -1) }
                view.setOnClickListener(view.clickListener)
            }
        }
}

/** Adds a [CategoryItemViewModel_] built by [block], as Epoxy's generated DSL does. */
inline fun ModelCollector.categoryItemView(block: CategoryItemViewModel_.() -> Unit) {
    add(CategoryItemViewModel_().apply(block))
}
