/*
 * Epoxy model for a square template tile: it creates a HomeTemplateRatio1x1View programmatically
 * and binds a Template item, a grid column string, a click listener and a load-more callback onto
 * it. Before the model is accepted, addTo requires that bits 0 (item) and 1 (gridCol) of
 * assignedAttributes are set. Rebinding over a previous model of this class sends only changed
 * values. Listeners are judged by null-ness alone, in both the diff and equals/hashCode. Once
 * binding ends, handlePostBind calls afterPropsSet on the view.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

import java.util.BitSet

import callback.ActionCallback
import ixvelio.app.remove.melvovan.data.template.Template

class HomeTemplateRatio1x1Model : EpoxyModel<HomeTemplateRatio1x1View>(),
    GeneratedModel<HomeTemplateRatio1x1View> {

    @JvmField
    var item: Template? = null

    @JvmField
    var gridCol: String? = null

    // Bit 0 marks item as assigned, bit 1 marks gridCol as assigned
    @JvmField
    val assignedAttributes = BitSet(4)

    @JvmField
    var clickListener: TemplateClickListener? = null

    @JvmField
    var loadMore: ActionCallback? = null

    override fun handlePostBind(view: HomeTemplateRatio1x1View, position: Int) {
        // The mutation check and then afterPropsSet run after bind, so the view reacts to the
        // complete set of values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.afterPropsSet()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: HomeTemplateRatio1x1View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        // Validation follows the add. A missing gridCol is reported before a missing item.
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        // The tile is built without a layout resource, matching parent width and wrapping its
        // height. getDefaultLayout therefore throws.
        val view = HomeTemplateRatio1x1View(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Always returns the total span count, so each tile occupies a full row of the grid.
        return totalSpanCount
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateRatio1x1View> {
        super.id(id)
        return this
    }

    override fun bind(view: HomeTemplateRatio1x1View) {
        // item is set after the listeners and gridCol.
        view.apply {
            setClickListener(clickListener)
            setGridCol(gridCol)
            setLoadMore(loadMore)
            setItem(item)
        }
    }

    override fun bind(view: HomeTemplateRatio1x1View, previousModel: EpoxyModel<*>) {
        // Without a same-class previous model there are no old values to compare, so all four
        // setters are called.
        if (previousModel !is HomeTemplateRatio1x1Model) {
            view.apply {
                setClickListener(clickListener)
                setGridCol(gridCol)
                setLoadMore(loadMore)
                setItem(item)
            }
            return
        }
        // Only a switch between null and non-null triggers the setter, so a new non-null listener
        // object is not delivered.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (gridCol != previousModel.gridCol) {
            view.setGridCol(gridCol)
        }
        if ((loadMore == null) != (previousModel.loadMore == null)) {
            view.setLoadMore(loadMore)
        }
        if (item != previousModel.item) {
            // item uses Template equals to decide whether to push it again.
            view.setItem(item)
        }
    }

    override fun unbind(view: HomeTemplateRatio1x1View) {
        view.apply {
            // The listener and the callback are dropped on unbind, while the item and gridCol
            // remain.
            setClickListener(null)
            setLoadMore(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateRatio1x1Model) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        // Listener identity is ignored, matching the bind diff.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return (loadMore == null) == (other.loadMore == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + (item?.hashCode() ?: 0)) * 31
        result = (result + (gridCol?.hashCode() ?: 0)) * 31
        result = (result + (if (clickListener != null) 1 else 0)) * 31
        return result + (if (loadMore != null) 1 else 0)
    }

    override fun toString(): String {
        // The string omits loadMore.
        return "HomeTemplateItemViewRatio1_1Model_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
