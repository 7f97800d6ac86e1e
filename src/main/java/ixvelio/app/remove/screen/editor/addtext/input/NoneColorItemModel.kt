/*
 * An Epoxy model for the "none" swatch of the colour row, which TextColorEpoxyController adds
 * first when showNoneItem is set. Chained setters record the selection and the listener, and bind
 * copies them onto the view. handlePostBind then turns those view values into icon visibility and
 * the click listener, so bind must run before handlePostBind. equals, hashCode and the diff-based
 * bind look at the listener only by whether it is null.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class NoneColorItemModel : EpoxyModel<NoneColorItemView>(), GeneratedModel<NoneColorItemView> {
   var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null
    /**
     * Reads the values bind left on the view: selected shows selectedIcon and hides
     * unselectedIcon, unselected does the reverse, so exactly one icon is visible.
     */
    override fun handlePostBind(view: NoneColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        binding.selectedIcon.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        binding.unselectedIcon.visibility = if (!view.itemSelected) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: NoneColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun bind(view: NoneColorItemView) {
        view.clickListener = this.clickListener
        view.itemSelected = this.itemSelected
    }

    /**
     * Calls onMutation before writing so Epoxy can reject changes to a model already added to a
     * controller.
     */
    fun itemSelected(itemSelected: Boolean): NoneColorItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): NoneColorItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoneColorItemModel) return false
        if (!super.equals(other)) return false
        if (itemSelected != other.itemSelected) return false
        // Listeners count only by nullness, so two models with different non-null listeners are
        // equal here.
        if ((this.clickListener == null) != (other.clickListener == null)) return false
        return true
    }

    override fun bind(view: NoneColorItemView, previous: EpoxyModel<*>) {
        if (previous !is NoneColorItemModel) {
            view.clickListener = this.clickListener
            view.itemSelected = this.itemSelected
        } else {
            val previousModel: NoneColorItemModel = previous
            // Only fields that differ from the previous model are copied; when both listeners are
            // non-null the view keeps the one it already has.
            if (((this.clickListener == null) != (previousModel.clickListener == null))) {
                view.clickListener = this.clickListener
            }
            if (this.itemSelected != previousModel.itemSelected) {
                view.itemSelected = this.itemSelected
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        return NoneColorItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType() = 0

    /**
     * Returning spanCount makes the item fill a whole row in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int) = spanCount

    override fun id(id: Long): EpoxyModel<NoneColorItemView> {
        super.id(id)
        return this
    }

    override fun hashCode(): Int {
        // Example: super hash 1, selected, listener set gives (28629151 + 1) * 31 + 1 = 887503713;
        // larger values wrap on Int overflow.
        var result = super.hashCode() * 28629151
        result += if (itemSelected) 1 else 0
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun unbind(view: NoneColorItemView) {
        // Clears only the stored listener; the OnClickListener already set on the view stays until
        // the next handlePostBind.
        view.clickListener = null
    }

    override fun toString(): String {
        return "NoneColorItemViewModel_{" +
                "itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
