/*
 * Holds a segment, a selected flag and a click listener, and copies them onto a code-built
 * SegmentEntityItemView when Epoxy binds it. Each setter calls onMutation first, so Epoxy can
 * reject a change made after the model was handed to a controller. equals and hashCode decide
 * whether Epoxy rebinds a row after a model rebuild.
 */
package ixvelio.app.remove.screen.selective

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import segmentation.SegmentItem

/**
 * Epoxy model of [SegmentEntityItemView] (what Epoxy's processor generates for the view's props):
 * the segment, whether it is selected and its click listener.
 */
class SegmentEntityItemModel_ : EpoxyModel<SegmentEntityItemView>() {
    /**
     * Stays null until segmentEntity() is called; bind then leaves the view's segment as it was.
     */
    private var segmentEntity: SegmentItem? = null
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun segmentEntity(segmentEntity: SegmentItem): SegmentEntityItemModel_ = apply {
        onMutation()
        this.segmentEntity = segmentEntity
    }

    fun itemSelected(itemSelected: Boolean): SegmentEntityItemModel_ = apply {
        onMutation()
        this.itemSelected = itemSelected
    }

    fun onClick(listener: View.OnClickListener?): SegmentEntityItemModel_ = apply {
        onMutation()
        clickListener = listener
    }

    override fun id(id: CharSequence?): SegmentEntityItemModel_ = apply { super.id(id) }

    /** Built in code, so the view type is not a layout id. */
    override fun getViewType(): Int = 0

    /**
     * The view comes from buildView, and getViewType is overridden, so nothing should need a
     * layout id.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = SegmentEntityItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * All props are set before view.bind(), so the view renders from a complete set.
     */
    override fun bind(view: SegmentEntityItemView) {
        segmentEntity?.let { view.segmentEntity = it }
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        view.bind()
    }

    /**
     * Only the listener is cleared, so a recycled view cannot fire an old click; the segment and
     * selection are overwritten on the next bind.
     */
    override fun unbind(view: SegmentEntityItemView) {
        view.clickListener = null
    }

    /**
     * The listener counts only by being present. A model rebuilt with a new listener but the same
     * segment and selection is equal, so Epoxy keeps the earlier bind.
     */
    override fun equals(other: Any?): Boolean =
        other is SegmentEntityItemModel_ && super.equals(other) && segmentEntity == other.segmentEntity &&
            itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)

    /**
     * Mirrors equals field for field, with the listener hashed only by presence, so equal models
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (segmentEntity?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        return 31 * result + if (clickListener != null) 1 else 0
    }
}
