/*
 * Epoxy model that feeds a Template, the pro flag, a selected flag and a click listener into a
 * TemplateMenuWhiteItemView built in code rather than from a layout. Adding it to a controller
 * requires the template to have been marked as assigned, and Epoxy's debug checks then reject
 * changes made after adding or during binding. Equality, hashing and partial rebinding all compare
 * the same four values, counting the listener only by whether it is null. The diff therefore
 * treats two models that differ only in their listener instance as equal.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.melvovan.data.template.Template
import utils.dpToPx
import java.util.BitSet

class TemplateMenuWhiteItemModel : EpoxyModel<TemplateMenuWhiteItemView>(),
    GeneratedModel<TemplateMenuWhiteItemView> {

    var template: Template? = null

    /**
     * Bit 0 records that template was assigned and is checked in addTo. The model never sets it
     * itself, so the controller filling it must.
     */
    val assignedFields = BitSet(4)

    var proUser: Boolean = false

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    /** Lets the controller that fills this model run Epoxy's mutation check before each field write. */
    fun notifyMutation() = onMutation()

    override fun handlePostBind(view: TemplateMenuWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Called after bind, so every value from this bind has already reached the view.
        view.afterPropsSet()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TemplateMenuWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // A model whose template was never marked as assigned fails here, as soon as it is added,
        // rather than later at bind time.
        if (!assignedFields.get(0)) {
            throw IllegalStateException("A value is required for setTemplate")
        }
    }

    override fun bind(view: TemplateMenuWhiteItemView) {
        view.setTemplate(template)
        view.setProUser(proUser)
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateMenuWhiteItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (template != other.template) {
            return false
        }
        if (proUser != other.proUser) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Updates only the values that differ from the previously bound model, and a model of another
     * type gets every setter. Because listeners are compared only by whether they are null,
     * replacing one non-null listener with another does not call setClickListener.
     */
    override fun bind(view: TemplateMenuWhiteItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TemplateMenuWhiteItemModel) {
            view.setTemplate(template)
            view.setProUser(proUser)
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
        } else {
            if (template != previouslyBoundModel.template) {
                view.setTemplate(template)
            }
            if (proUser != previouslyBoundModel.proUser) {
                view.setProUser(proUser)
            }
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.setClickListener(clickListener)
            }
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.setItemSelected(itemSelected)
            }
        }
    }

    /**
     * Shrinks the icon to 24dp square, centred without upscaling, and gives the item wrap_content
     * size (-2) in both directions.
     */
    override fun buildView(parent: ViewGroup): View = TemplateMenuWhiteItemView(parent.context, null).apply {
        val imageView: View = binding.icon
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = dpToPx(24.0f)
        layoutParams.height = dpToPx(24.0f)
        imageView.setLayoutParams(layoutParams)
        binding.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        setLayoutParams(ViewGroup.MarginLayoutParams(-2, -2))
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        val result = super.hashCode() * 28629151
        // Mirrors equals: the same four values enter the hash, with the listener counted as 1 or
        // 0, so models that are equal hash alike.
        return (((result + (template?.hashCode() ?: 0)) * 31 + (if (proUser) 1 else 0)) * 31 +
            (if (itemSelected) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returns the total span count, so in a grid the item fills a whole row.
     */
    override fun getSpanSize(i: Int, i2: Int, i3: Int) = i

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<TemplateMenuWhiteItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: TemplateMenuWhiteItemView) {
        // Clears the listener when the view is unbound, so the recycled view does not keep calling
        // the old callback.
        view.setClickListener(null)
    }

    override fun toString(): String {
        return "TemplateMenuWhiteItemViewModel_{template_Template=" + template + ", proUser_Boolean=" + proUser +
            ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" +
            super.toString()
    }
}
