/*
 * Holds the props of one ratio item for Epoxy. Each setter calls onMutation before storing its
 * value. bind pushes the props into a RatioItemView built in code and then calls useProps. equals
 * and hashCode compare the ratio and the selection, but for the click listener only whether one is
 * set, so swapping one listener for another does not count as a change.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of [RatioItemView] (what Epoxy's processor generates for the view's props): the
 * ratio, whether it is selected and its click listener.
 */
class RatioItemViewModel_ : EpoxyModel<RatioItemView>() {
    private var ratio: Ratio? = null
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun ratio(ratio: Ratio): RatioItemViewModel_ = apply {
        // onMutation comes first so that Epoxy can flag a change to a model already added to a
        // controller.
        onMutation()
        this.ratio = ratio
    }

    fun itemSelected(itemSelected: Boolean): RatioItemViewModel_ = apply {
        onMutation()
        this.itemSelected = itemSelected
    }

    fun clickListener(listener: View.OnClickListener?): RatioItemViewModel_ = apply {
        onMutation()
        clickListener = listener
    }

    override fun id(id: CharSequence?): RatioItemViewModel_ = apply { super.id(id) }

    /** 0: Epoxy gives the programmatic view a view type of its own (from the model class). */
    override fun getViewType(): Int = 0

    /**
     * This always throws, because buildView creates the view in code and no layout resource
     * exists.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = RatioItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: RatioItemView) {
        // A model with no ratio leaves the view's current ratio as it is.
        ratio?.let { view.ratio = it }
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        view.useProps()
    }

    override fun unbind(view: RatioItemView) {
        // Only the listener is cleared, so a recycled view keeps no click target from this model.
        view.clickListener = null
    }

    override fun equals(other: Any?): Boolean =
        other is RatioItemViewModel_ && super.equals(other) && ratio == other.ratio &&
            itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        return 31 * result + if (clickListener != null) 1 else 0
    }
}
