/*
 * Epoxy model for one style tile in the row or the grid. Epoxy calls bind, or the diffing bind
 * with the previous model, to copy item, itemSelected and clickListener into an AddTextItemView.
 * handlePostBind then makes the view render them. equals and hashCode compare the listener only by
 * whether it is null, so a fresh lambda on each rebuild does not count as a change.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextItemViewModel : EpoxyModel<AddTextItemView>(), GeneratedModel<AddTextItemView> {
    @JvmField
    var item: TextItem? = null

    @JvmField
    val setFlags = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun buildView(viewGroup: ViewGroup): View {
        val context = viewGroup.context
        val v = AddTextItemView(context, null)
        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    /**
     * Returns the total span count it receives, so in a grid the tile takes a whole row.
     */
    override fun getSpanSize(i: Int, position: Int, itemCount: Int): Int {
        return i
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * No layout resource exists, because the view comes from buildView.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: AddTextItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        // Asserts that the item is set; addTo already rejects a null item.
        view.item = item!!
    }


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddTextItemViewModel) return false
        if (!super.equals(other)) return false
        // Checks the same fields that hashCode mixes in, so models that are equal here also hash
        // alike.
        if (item != other.item) return false
        if (itemSelected != other.itemSelected) return false
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result += item?.hashCode() ?: 0
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "AddTextItemViewModel_{" +
            "item_TextItem=" + item +
            ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener +
            "}" +
            super.toString()
    }

    override fun id(id: Long): EpoxyModel<AddTextItemView> {
        super.id(id)
        return this
    }
    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
        // When item is null and flag 0 is clear, this fails as the model is added rather than at
        // bind, where item!! would throw.
        if (!setFlags[0] && item == null) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Copies only the fields that differ from the previous model as equals judges them; a previous
     * model of another type gets every field.
     */
    override fun bind(view: AddTextItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is AddTextItemViewModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.item = item!!
            return
        }
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (itemSelected != previousModel.itemSelected) {
            view.itemSelected = itemSelected
        }

        if (item != previousModel.item) {
            view.item = item!!
        }

    }

    override fun handlePostBind(view: AddTextItemView, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
        // Runs after the fields are copied, so the view renders the new values.
        view.bind()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: AddTextItemView, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    override fun unbind(view: AddTextItemView) {
        // Drops the listener so a recycled view does not keep it; the view's own click handler is
        // reset at its next bind().
        view.clickListener = null
    }
}
