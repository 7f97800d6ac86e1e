package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import com.airbnb.epoxy.ModelCollector
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Epoxy model of one template cell ([TemplateListItemView]). A set [loadMore] callback runs when
 * the cell is bound, which is how the list asks for its next page.
 */
class TemplateListItemViewModel_ : SimpleViewModel<TemplateListItemView>({ TemplateListItemView(it, null) }) {
    private var loadMore: (() -> Unit)? = null

    fun id(id: CharSequence): TemplateListItemViewModel_ = apply { super.id(id) }

    fun item(item: Template): TemplateListItemViewModel_ = apply { prop("item", item) { it.item = item } }

    /** The grid column hint of the cell's category; only used to tell models apart. */
    fun gridCol(gridCol: String?): TemplateListItemViewModel_ = apply { prop("gridCol", gridCol) { } }

    fun loadMore(loadMore: (() -> Unit)?): TemplateListItemViewModel_ = apply {
        this.loadMore = loadMore
        callback("loadMore", loadMore) { }
    }

    fun clickListener(listener: (View) -> Unit): TemplateListItemViewModel_ = apply {
        callback("clickListener", listener) { view ->
            view.clickListener = View.OnClickListener(listener)
            view.setOnClickListener(view.clickListener)
        }
    }

    override fun bind(view: TemplateListItemView) {
        super.bind(view)
        loadMore?.invoke()
    }
}

/** Adds a template cell built by [block], as Epoxy's generated DSL does. */
inline fun ModelCollector.templateListItemModel(block: TemplateListItemViewModel_.() -> Unit) {
    add(TemplateListItemViewModel_().apply(block))
}

/** Adds a cell of a "template_white" section; it is drawn by the same template cell view. */
inline fun ModelCollector.templateWhiteItemModel(block: TemplateListItemViewModel_.() -> Unit) {
    add(TemplateListItemViewModel_().apply(block))
}
