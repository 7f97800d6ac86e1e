/*
 * Epoxy model that shows one FontItem as a full-width FontItemView. Data moves in two steps: the
 * bind methods copy item, itemSelected and clickListener onto the view's fields, and
 * handlePostBind then renders those fields into the card outline, sample text, typeface and text
 * size. equals and hashCode cover the item, the selected flag and only whether a listener exists,
 * so Epoxy's diffing treats models that match on those values as unchanged.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.R

class FontItemViewModel : EpoxyModel<View>(), GeneratedModel<View> {

    /**
     * Bit 0 records that the item setter ran, and addTo checks it; assigning null still sets the
     * bit.
     */
    val assignedFlags = BitSet(3)
    var item: FontItem? = null
        set(value) {
            assignedFlags.set(0)
            field = value
        }
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    override fun handlePostBind(view: View, position: Int) {
        val bindingView = view as FontItemView
        // Throws if the model's state differs from when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        if (bindingView.itemSelected) {
            // Selected rows get a card outline in the primary colour; other rows get 0, a fully
            // transparent colour.
            bindingView.binding.card.setStrokeColor(ContextCompat.getColor(bindingView.context, R.color.colorPrimary))
        } else {
            bindingView.binding.card.setStrokeColor(0)
        }
        bindingView.binding.text.text = bindingView.item.sampleText
        // fontId is used as a font resource id when the typeface is loaded.
        val typeface = ResourcesCompat.getFont(bindingView.context, bindingView.item.fontId)
        bindingView.binding.text.typeface = typeface
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the default size of 24f renders at 24 sp.
        bindingView.binding.text.setTextSize(2, bindingView.item.fontSize)
        bindingView.setOnClickListener(bindingView.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs after adding, so a model built without an item fails while the controller
        // is building its models.
        if (!assignedFlags.get(0)) throw IllegalStateException("A value is required for setItem")
    }

    override fun bind(view: View) {
        val bindingView = view as FontItemView
        bindingView.clickListener = clickListener
        bindingView.itemSelected = itemSelected
        // item!! throws NullPointerException when item is null; the check in addTo only ensures
        // that the setter was called.
        bindingView.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FontItemViewModel) return false
        if (!super.equals(other)) return false
        if (item != other.item) return false
        if (itemSelected != other.itemSelected) return false
        // Listeners count only by presence: two models with different non-null listeners compare
        // equal.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: View, previous: EpoxyModel<*>) {
        val bindingView = view as FontItemView
        // With no previous model of this type to compare against, all three fields are copied, as
        // in bind(view).
        if (previous !is FontItemViewModel) {
            bindingView.clickListener = clickListener
            bindingView.itemSelected = itemSelected
            bindingView.item = item!!
            return
        }
        val listener = clickListener
        // Only fields that differ from the previous model are written, using the same comparisons
        // as equals.
        if ((listener == null) != (previous.clickListener == null)) bindingView.clickListener = listener
        val selected = itemSelected
        if (selected != previous.itemSelected) bindingView.itemSelected = selected
        val currentItem = item
        val previousItem = previous.item
        if (currentItem != previousItem) bindingView.item = item!!
    }

    override fun buildView(group: ViewGroup): View {
        val context = group.context
        val view = FontItemView(context, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        view.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))
        return view
    }

    override fun hashCode(): Int {
        val h = super.hashCode() * 28629151
        // Hashes the same fields as equals, so equal models produce equal hash codes.
        return ((h + (if (item != null) item.hashCode() else 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view is created in buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Takes the whole row when the list uses a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<View> {
        super.id(id)
        return this
    }

    override fun unbind(view: View) {
        val bindingView = view as FontItemView
        // Clears only the view's field; the OnClickListener attached in handlePostBind stays on
        // the view.
        bindingView.clickListener = null
    }

    override fun toString(): String {
        return "FontItemViewModel_{item_FontItem=" + item + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
