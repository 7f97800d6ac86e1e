/*
 * Builds one filter-strip cell in code for Epoxy and binds the filter's title, thumbnail and
 * selection frame to it, with a click that hands this model's item to the callback. The model id
 * is the filter id, and equality covers the item, the thumbnail and the selection, so Epoxy
 * rebinds a cell when any of these changes.
 */
package ixvelio.app.remove.screen.blurbg

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import filters.AdjustmentItem

/** The Epoxy model of one blur filter cell (BlurFilterItemView, built in code). */
class BlurFilterItemModel(
    private val item: AdjustmentItem,
    private val thumbnail: Bitmap?,
    private val itemSelected: Boolean,
    private val onClick: (AdjustmentItem) -> Unit,
) : EpoxyModel<BlurFilterItemView>() {

    init {
        id(item.id)
    }

    override fun buildView(parent: ViewGroup): View = BlurFilterItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /** Built in code, so the view type is not a layout id (as Epoxy's generated models of such views do). */
    override fun getViewType(): Int = 0

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BlurFilterItemView) {
        view.setTitle(item.titleRes)
        view.setThumbnail(thumbnail)
        view.setItemSelected(itemSelected)
        view.setOnClickListener { onClick(item) }
    }

    /**
     * Clearing the listener keeps a recycled view from calling back with this model's item.
     */
    override fun unbind(view: BlurFilterItemView) {
        view.setOnClickListener(null)
    }

    /**
     * The thumbnail is compared by identity, so each newly rendered bitmap counts as a change;
     * hashCode matches this through identityHashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is BlurFilterItemModel && super.equals(other) && item == other.item &&
            thumbnail === other.thumbnail && itemSelected == other.itemSelected

    override fun hashCode(): Int =
        ((super.hashCode() * 31 + item.hashCode()) * 31 + System.identityHashCode(thumbnail)) * 31 +
            (if (itemSelected) 1 else 0)
}
