/*
 * An Epoxy model that shows one template item on a code-built TemplateMenuWhiteItemView with a 64
 * dp icon. The filling controller calls notifyMutation before writing fields. addTo then insists
 * the template bit is set, bind pushes every value and shows them, and unbind drops the listener.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.template.Template
import java.util.BitSet
import utils.dpToPx

/**
 * Epoxy model of a regular template item of the template menu: the same values as
 * [TemplateMenuWhiteItemModel], shown as a full-size thumbnail.
 */
class SkyWizardViewModel : EpoxyModel<TemplateMenuWhiteItemView>() {
    /** Bit 0 marks that [template] was assigned; addTo rejects the model without it. */
    val assignedFields = BitSet(4)
    var template: Template? = null
    var proUser: Boolean = false
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    /** Lets the controller that fills this model run Epoxy's mutation check before each field write. */
    fun notifyMutation() = onMutation()

    /**
     * super.addTo runs first, so a model without bit 0 set fails with an IllegalStateException
     * after being added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        check(assignedFields.get(0)) { "A value is required for setTemplate" }
    }

    override fun getDefaultLayout(): Int = 0

    /**
     * Forces the icon to 64 dp square through its FrameLayout params, and the item itself wraps
     * its content.
     */
    override fun buildView(parent: ViewGroup): View = TemplateMenuWhiteItemView(parent.context, null).apply {
        val params = binding.icon.layoutParams as FrameLayout.LayoutParams
        params.width = dpToPx(64f)
        params.height = dpToPx(64f)
        binding.icon.layoutParams = params
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The view's setters only store values, so afterPropsSet must come last to load the thumbnail
     * and apply the badge, ring and listener.
     */
    override fun bind(view: TemplateMenuWhiteItemView) {
        view.setTemplate(template)
        view.setProUser(proUser)
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.afterPropsSet()
    }

    /**
     * Re-applies after clearing, so a recycled view loses its click handler while keeping the
     * other shown values.
     */
    override fun unbind(view: TemplateMenuWhiteItemView) {
        view.setClickListener(null)
        view.afterPropsSet()
    }

    /**
     * Listeners compare only by presence, so swapping one listener instance for another never
     * makes Epoxy rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkyWizardViewModel || !super.equals(other)) return false
        return template == other.template && proUser == other.proUser && itemSelected == other.itemSelected &&
            (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Mirrors equals, including the listener's presence, so equal models always hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (if (proUser) 1 else 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }
}
