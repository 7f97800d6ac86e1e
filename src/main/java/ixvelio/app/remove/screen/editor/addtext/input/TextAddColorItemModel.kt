/*
 * An Epoxy model for the colour-picker entry that TextColorEpoxyController places before the
 * palette swatches. buildView assembles the card in code from the view_add_color_item layout, with
 * elevation, corner radius and a themed touch foreground. bind stores the listener on the view,
 * and handlePostBind attaches it afterwards. Equality and hashing consider only whether a listener
 * is set, so rebinding with another non-null listener changes nothing on the view.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import com.airbnb.epoxy.EpoxyViewHolder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.facebook.appevents.o_2
import com.google.android.material.imageview.ShapeableImageView
import compat.ContextColors
import ixvelio.app.remove.R

class TextAddColorItemModel : EpoxyModel<TextAddColorItemView>(), GeneratedModel<TextAddColorItemView> {

    var clickListener: View.OnClickListener? = null
    override fun handlePostBind(view: TextAddColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Attaches whatever listener bind stored; a null leaves the card with no click handler.
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TextAddColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun bind(view: TextAddColorItemView) {
        view.clickListener = this.clickListener
    }

    /**
     * Calls onMutation first so Epoxy can reject the change once the model has been added.
     */
    fun clickListener(clickListener: View.OnClickListener?): TextAddColorItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextAddColorItemModel) return false
        if (!super.equals(other)) return false
        if ((this.clickListener == null) != (other.clickListener == null)) return false

        return true
    }

    override fun bind(view: TextAddColorItemView, previous: EpoxyModel<*>) {
        if (previous !is TextAddColorItemModel) {
            view.clickListener = this.clickListener
        } else {
            val previousModel: TextAddColorItemModel = previous
            if (((this.clickListener == null) != (previousModel.clickListener == null))) {
                view.clickListener = this.clickListener
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = TextAddColorItemView(parent.context, null)
        // Passing the card as root attaches the inflated layout directly to it.
        LayoutInflater.from(parent.context).inflate(R.layout.view_add_color_item, view)
        // A null result here raises a NullPointerException naming the color_swatch resource; the
        // looked-up view itself is not kept.
        o_2.y(R.id.color_swatch, view) as ShapeableImageView? ?: throw NullPointerException("Missing" +
                " required view with ID: " + view.resources.getResourceName(R.id.color_swatch))
        view.cardElevation = view.resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()
        view.radius = view.resources.getDimensionPixelSize(R.dimen.card_corner_radius_medium).toFloat()

        val outValue = TypedValue()
        // resolveRefs is true, so outValue.resourceId points at the theme's
        // selectableItemBackground drawable, used below as the card's pressed-state foreground.
        parent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        view.foreground = ContextColors.getDrawable(parent.context, outValue.resourceId)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Views come from buildView, so this model has no layout resource and any call throws.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType() = 0

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int) = spanCount

    override fun id(id: Long): EpoxyModel<TextAddColorItemView> {
        super.id(id)
        return this
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        // Example: super hash 2 with a listener set gives 2 * 28629151 + 1 = 57258303.
        result += if ((clickListener != null)) 1 else 0
        return result
    }

    override fun unbind(view: TextAddColorItemView) {
        // Drops only the stored reference; the card's attached OnClickListener remains until
        // handlePostBind runs again.
        view.clickListener = null
    }

    override fun toString(): String {
        return "TextAddColorItemViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
