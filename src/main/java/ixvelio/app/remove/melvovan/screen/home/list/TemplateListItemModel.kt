/*
 * Binds a Template, a column hint, a click listener and a load-more callback onto a
 * TemplateGridItemView, following Epoxy's generated-model contract. item and gridCol must be set
 * through their builder setters before addTo, or it throws. equals, hashCode and the diffing bind
 * compare both listeners only by whether they are null, so replacing one non-null listener with
 * another does not rebind it. The two ModelCollector extensions below add new models; the white
 * variant presets gridCol to "".
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.ModelCollector
import ixvelio.app.remove.melvovan.data.template.Template
import java.util.BitSet

class TemplateListItemModel : EpoxyModel<TemplateGridItemView>(), GeneratedModel<TemplateGridItemView> {

    var item: Template? = null

    var gridCol: String? = null

    /**
     * Bit 0 records that item was set and bit 1 that gridCol was; addTo checks only these two.
     */
    val assignedAttributes = BitSet(4)

    var clickListener: View.OnClickListener? = null

    var loadMore: (() -> Unit)? = null

    /** The setters the list's builders call, as Epoxy generates them: each marks its value set. */
    fun item(item: Template) = apply { assignedAttributes.set(0); onMutation(); this.item = item }

    fun gridCol(gridCol: String?) = apply { assignedAttributes.set(1); onMutation(); this.gridCol = gridCol }

    /**
     * Optional: unlike item and gridCol, this sets no bit, so addTo accepts a model without it.
     */
    fun loadMore(loadMore: (() -> Unit)?) = apply { onMutation(); this.loadMore = loadMore }

    fun clickListener(clickListener: View.OnClickListener?) = apply { onMutation(); this.clickListener = clickListener }

    override fun handlePostBind(view: TemplateGridItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Called after every property has been applied, so the view can act on all of them
        // together.
        view.onPropsSet()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TemplateGridItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    /**
     * gridCol is checked before item, so a model missing both reports gridCol.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: TemplateGridItemView) {
        view.setClickListener(clickListener)
        view.setGridCol(gridCol)
        view.setLoadMore(loadMore)
        view.setItem(item)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateListItemModel) {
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
        // Listeners count as equal whenever both are null or both are non-null, whatever they are.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return (loadMore == null) == (other.loadMore == null)
    }

    /**
     * Applies only what changed since the previous model. Example: with the same gridCol and a new
     * item, only setItem is called. A previous model of another type gets every property.
     */
    override fun bind(view: TemplateGridItemView, previouslyBound: EpoxyModel<*>) {
        if (previouslyBound !is TemplateListItemModel) {
            view.setClickListener(clickListener)
            view.setGridCol(gridCol)
            view.setLoadMore(loadMore)
            view.setItem(item)
        } else {
            if ((clickListener == null) != (previouslyBound.clickListener == null)) {
                view.setClickListener(clickListener)
            }
            if (gridCol != previouslyBound.gridCol) {
                view.setGridCol(gridCol)
            }
            if ((loadMore == null) != (previouslyBound.loadMore == null)) {
                view.setLoadMore(loadMore)
            }
            if (item != previouslyBound.item) {
                view.setItem(item)
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = TemplateGridItemView(context, null)
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, with listeners counted as 0 or 1, so equal
        // models hash alike.
        val result = super.hashCode() * 28629151
        val withItem = (result + (item?.hashCode() ?: 0)) * 31
        return ((withItem + (gridCol?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)) * 31 +
            (if (loadMore != null) 1 else 0)
    }

    /**
     * The view is always made in buildView, so no layout resource exists.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each cell fills every span, one template per row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<TemplateGridItemView> {
        super.id(id)
        return this
    }

    /**
     * Drops both callbacks so a recycled view keeps no reference to them; item and gridCol are
     * left until the next bind replaces them.
     */
    override fun unbind(view: TemplateGridItemView) {
        view.setClickListener(null)
        view.setLoadMore(null)
    }

    /**
     * loadMore is left out of the text.
     */
    override fun toString(): String =
        "TemplateListItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
}

/** Adds a template cell built by [block], as Epoxy's generated DSL does. */
inline fun ModelCollector.templateListItemModel(block: TemplateListItemModel.() -> Unit) {
    add(TemplateListItemModel().apply(block))
}

/** Adds a cell of a "template_white" section: the same cell, with no column hint of its own. */
inline fun ModelCollector.templateWhiteItemModel(block: TemplateListItemModel.() -> Unit) {
    // Because gridCol is already set, its required bit is on and block need not set it, though
    // block may still override it.
    add(TemplateListItemModel().gridCol("").apply(block))
}
