/*
 * Describes one color swatch for an Epoxy list: the model carries color, selection, icon size and
 * click listener, and builds its IxveLioColorItemView in code rather than from a layout. Epoxy
 * runs handlePreBind, then a bind overload that copies the model fields onto the view, then
 * handlePostBind. handlePostBind reads those values back from the view to size it, paint the
 * swatch and toggle the selection marks. equals and hashCode cover the same fields the diffing
 * bind compares, and count the listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyViewHolder
import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.c0_2
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet
import util.DisplayUtils

class IxveLioColorItemViewModel : EpoxyModel<IxveLioColorItemView>(), GeneratedModel<IxveLioColorItemView> {

    /**
     * addTo checks only bit 0, whose error message names setColor, and throws
     * IllegalStateException when that bit is clear.
     */
    @JvmField
    val assignedAttributes = BitSet(4)

    @JvmField
    var color: String? = null

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var iconSizeDp: Float = 0f

    @JvmField
    var clickListener: c0_2? = null

    // Applies the view's props once all of them are set
    override fun handlePostBind(view: IxveLioColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // The cast needs the params set in buildView; their wrap-content width and height are both
        // replaced by the icon size converted from dp to pixels, which keeps the swatch square.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = DisplayUtils.dpToPx(view.iconSizeDp)
        layoutParams.height = DisplayUtils.dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams
        val binding = view.binding
        val colorImage = binding.colorImage as ShapeableImageView
        val parsedColor = a_2.a0(view.getColor())
        // A parsed value of 0 shows a fixed background resource instead of calling
        // setBackgroundColor with 0.
        if (parsedColor == 0) {
            colorImage.setBackgroundResource(2131231592)
        } else {
            colorImage.setBackgroundColor(parsedColor)
        }
        (binding.selectionBorder as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        (binding.selectionIcon as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: IxveLioColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = IxveLioColorItemView(context, null)
        // -2 is WRAP_CONTENT for both sides, and it holds only until handlePostBind applies the
        // icon size.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return view
    }

    override fun bind(view: IxveLioColorItemView) {
        view.setColor(color)
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.setIconSizeDp(iconSizeDp)
    }

    /**
     * Rebinds only the fields that differ from the previous model, and a previous model of another
     * class gets a full bind. The listener is rebound only when it switches between null and
     * non-null.
     */
    override fun bind(view: IxveLioColorItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is IxveLioColorItemViewModel) {
            view.setColor(color)
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
            view.setIconSizeDp(iconSizeDp)
            return
        }
        if (color != previousModel.color) {
            view.setColor(color)
        }
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (itemSelected != previousModel.itemSelected) {
            view.setItemSelected(itemSelected)
        }
        // Float.compareTo treats two NaN sizes as equal, and treats 0f and -0f as different.
        if (previousModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
            view.setIconSizeDp(iconSizeDp)
        }
    }

    override fun unbind(view: IxveLioColorItemView) {
        view.setClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IxveLioColorItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (other.iconSizeDp.compareTo(iconSizeDp) != 0) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // Mixes in the fields that equals compares. A size of 0f contributes 0 rather than its
        // bits, and the listener adds only 1 or 0, so models that differ only in listener instance
        // get the same hash.
        var result = super.hashCode() * 28629151
        result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        result = result * 31 + (if (iconSizeDp != 0.0f) iconSizeDp.toBits() else 0)
        return result * 31 + (if (clickListener != null) 1 else 0)
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the full span count makes each swatch fill a whole row in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<IxveLioColorItemView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "IxveLioColorItemViewModel_{color_String=$color, itemSelected_Boolean=$itemSelected, iconSizeDp_Float=" +
            "$iconSizeDp, clickListener_OnClickListener=$clickListener}" + super.toString()
    }
}
