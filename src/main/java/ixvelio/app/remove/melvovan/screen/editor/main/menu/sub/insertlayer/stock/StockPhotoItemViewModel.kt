/*
 * An Epoxy model that builds StockPhotoItemView rows in code and binds a StockPhotoItem and a
 * click listener to them. Epoxy calls addTo when the controller adds the model, then buildView,
 * bind and handlePostBind to show the row, and unbind when the row is recycled. bind copies the
 * item and listener onto the view. handlePostBind then reads them back from the view to set the
 * creator name, load the preview with Coil and attach the click listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.c0_2
import java.util.BitSet
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockPhotoItemViewModel : EpoxyModel<StockPhotoItemView>(), GeneratedModel<StockPhotoItemView> {
    @JvmField
    var item: StockPhotoItem? = null

    /**
     * addTo throws unless bit 0, which stands for the item, is set; assigning the item field does
     * not set this bit.
     */
    @JvmField
    val assignedAttributes = BitSet(2)

    @JvmField
    var clickListener: c0_2? = null

    override fun handlePostBind(holder: StockPhotoItemView, position: Int) {
        // Fails, reporting the position, if the model was mutated after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = holder.binding
        // A null user gives an empty creator label.
        binding.creatorView.text = holder.item.user?.name ?: ""

        binding.photoView.let {
            // The request loads asynchronously, and the placeholder drawable shows while it loads
            // and also when it fails.
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).run {
                    data(holder.item.previewUrl)
                    target(it)
                    placeholder(R.drawable.bg_photo_placeholder)
                    error(R.drawable.bg_photo_placeholder)
                    build()
                }
            )
        }
        // The listener is read from the view, where bind put it, not from this model's field.
        holder.setOnClickListener(holder.clickListener)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: StockPhotoItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs after the model is added, so a model whose item bit is unset is rejected
        // with IllegalStateException.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: StockPhotoItemView) {
        view.clickListener = clickListener
        // item!! throws NullPointerException if item is null.
        view.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StockPhotoItemViewModel) return false
        if (!super.equals(other)) return false
        if (item != other.item) return false
        // Listeners are compared only by whether they are present, so replacing one non-null
        // listener with another counts as no change.
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Against a previous model of this type only the fields that differ are copied; against any
     * other model both are set.
     */
    override fun bind(view: StockPhotoItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is StockPhotoItemViewModel) {
            view.clickListener = clickListener
            view.item = item!!
        } else {
            // Same presence-only test as equals, so a replaced non-null listener is not copied to
            // the view.
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (item != previouslyBoundModel.item) {
                view.item = item!!
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = StockPhotoItemView(parent.context)
        // Fills the parent's width and wraps the height of the content.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun hashCode(): Int {
        // Mixes in the item hash and whether a listener is present, the same things equals
        // compares. For example, with super hash h, a null item and a listener, the result is
        // h*28629151*31+1.
        val result = super.hashCode() * 28629151
        return (result + (item?.hashCode() ?: 0)) * 31 + if (clickListener != null) 1 else 0
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so the model has no layout resource.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Always takes the whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): StockPhotoItemViewModel {
        super.id(id)
        return this
    }

    override fun unbind(view: StockPhotoItemView) {
        // Only the listener is cleared on recycle, and the item stays on the view.
        view.clickListener = null
    }

    override fun toString(): String {
        return "StockPhotoItemViewModel_{item_StockPhotoItem=" + item +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
