package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R

/**
 * The tab strip of the layer editor's insert sheet: one chip per page, the selected one marked;
 * a tap hands the tab to [onTabClick].
 */
class TabEpoxyController(private val onTabClick: (InsertTab) -> Unit) : EpoxyController() {

    /** The pages shown, in order. */
    var items: List<InsertTab> = InsertTab.values().toList()
        set(value) {
            field = value
            requestModelBuild()
        }

    private var selectedItem: InsertTab? = null

    fun setSelectedItem(tab: InsertTab?) {
        selectedItem = tab
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { tab ->
            InsertTabModel(tab, tab == selectedItem) { clicked ->
                setSelectedItem(clicked)
                onTabClick(clicked)
            }.addTo(this)
        }
    }
}

/** One chip of the insert sheet's tab strip (a text view built in code). */
class InsertTabModel(
    private val tab: InsertTab,
    private val itemSelected: Boolean,
    private val onClick: (InsertTab) -> Unit,
) : EpoxyModel<TextView>() {

    init {
        id(tab.name)
    }

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give the chips their own view type (the view is built in code, not from a layout). */
    override fun getViewType(): Int = 0

    override fun bind(view: TextView) {
        view.setText(
            when (tab) {
                InsertTab.COLLECTION -> R.string.insert_tab_collection
                InsertTab.GALLERY -> R.string.insert_tab_gallery
                InsertTab.GRAPHIC -> R.string.insert_tab_graphic
                InsertTab.STOCK -> R.string.insert_tab_stock
            }
        )
        view.isSelected = itemSelected
        view.setTypeface(null, if (itemSelected) Typeface.BOLD else Typeface.NORMAL)
        view.setOnClickListener { onClick(tab) }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is InsertTabModel && super.equals(other) && tab == other.tab && itemSelected == other.itemSelected

    override fun hashCode(): Int = (super.hashCode() * 31 + tab.hashCode()) * 31 + (if (itemSelected) 1 else 0)
}
