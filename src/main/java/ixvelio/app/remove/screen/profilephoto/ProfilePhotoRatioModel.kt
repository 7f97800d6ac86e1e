/*
 * Epoxy model that builds a ratio chip view in code and keeps it in sync with one
 * ProfilePhotoConfig.ProfilePhotoRatio, a selected flag and a click listener. buildView creates
 * the view with fixed styling, bind pushes the three fields through the view's setters, and the
 * partial bind pushes only fields that differ from the previously bound model. equals and hashCode
 * use those same fields, so Epoxy's diffing sees exactly those changes, while handlePreBind and
 * handlePostBind check that the model was not mutated after being added.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ui.dpToPx
import java.util.BitSet

class ProfilePhotoRatioModel : EpoxyModel<ProfilePhotoRatioView>(), GeneratedModel<ProfilePhotoRatioView> {
    var item: ProfilePhotoConfig.ProfilePhotoRatio? = null
    /**
     * Bit 0 is read in addTo, which throws unless it is set.
     */
    val assignedAttributes = BitSet(3)
    var itemSelected = false
    var clickListener: View.OnClickListener? = null

    /**
     * Runs after bind and styles the view from its own selectedValue, item and clickHandler rather
     * than from this model's fields. Selected chips get R.color.text_1 and others text_2, and the
     * height is forced to 36dp, replacing the WRAP_CONTENT height from buildView.
     */
    override fun handlePostBind(objectToBind: ProfilePhotoRatioView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        objectToBind.apply {
            isSelected = objectToBind.selectedValue
            text = objectToBind.item.text
            setOnClickListener(objectToBind.clickHandler)

            val color = if (objectToBind.selectedValue) R.color.text_1 else R.color.text_2
            setTextColor(ContextCompat.getColor(context, color))
            updateLayoutParams {
                height = dpToPx(36f)
            }
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ProfilePhotoRatioView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * The model is registered with the controller before the check, and the check throws
     * IllegalStateException when bit 0 of assignedAttributes is clear.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: ProfilePhotoRatioView) {
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.setItem(item)
    }

    /**
     * The listener is compared only by presence, not identity, so swapping one non-null listener
     * for another never makes two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ProfilePhotoRatioModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * When the previous model is also a ProfilePhotoRatioModel, only changed fields reach the
     * view; for example, toggling itemSelected from false to true calls setItemSelected alone. Any
     * other previous model gets a full bind.
     */
    override fun bind(view: ProfilePhotoRatioView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ProfilePhotoRatioModel) {
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
            view.setItem(item)
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.setClickListener(clickListener)
            }
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.setItemSelected(itemSelected)
            }
            if (item != previouslyBoundModel.item) {
                view.setItem(item)
            }
        }
    }

    /**
     * Styling applied once per created view: chip background, 16dp horizontal padding, a centered
     * label, clickable and focusable, and wrap-content size.
     */
    override fun buildView(parent: ViewGroup): ProfilePhotoRatioView {
        return ProfilePhotoRatioView(parent.context, null).apply {
            setBackgroundResource(R.drawable.bg_btn_ratio)
            val p = dpToPx(16f)
            setPadding(p, 0, p, 0)
            setTextAppearance(R.style.TextAppearance_IxveLio_LabelMedium)
            isClickable = true
            isFocusable = true
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Mixes the fields in the same order and with the same presence-only listener test as equals,
     * so equal models hash alike. Example: with super.hashCode() 0, a null item, itemSelected true
     * and a listener, ((0 + 0) * 31 + 1) * 31 + 1 = 32.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        val result = super.hashCode() * 28629151
        return ((result + (item?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    /**
     * buildView creates the view in code, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each chip takes the full row when placed in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): ProfilePhotoRatioModel {
        super.id(id)
        return this
    }

    /**
     * Clearing the listener stops a recycled view from holding on to this model's listener.
     */
    override fun unbind(view: ProfilePhotoRatioView) {
        view.setClickListener(null)
    }

    override fun toString(): String {
        return "ProfilePhotoRatioViewModel_{item_ProfilePhotoRatio=" + item + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
