/*
 * Epoxy model that builds a BackgroundItemView in code and pushes the background, selection,
 * loading, pro and click-listener values into it. Epoxy compares models through equals and
 * hashCode to find changed rows. It then calls the two-argument bind with the earlier model, which
 * calls only the setters whose values differ. Binding runs handlePreBind, then bind, then
 * handlePostBind, which ends with bindItem once all setters have run. Any new field must be added
 * to equals, hashCode and both bind methods together.
 */
package ixvelio.app.remove.screen.skywizard

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.c0_2
import com.airbnb.epoxy.v_2
import ixvelio.app.remove.data.PhotoBackground
import java.util.BitSet

class SkyBackgroundItemModel : EpoxyModel<BackgroundItemView>(), GeneratedModel<BackgroundItemView> {

    @JvmField
    var background: PhotoBackground? = null

    /**
     * Only bit 0 is read, in addTo, and it must be set before the model is added, or adding
     * throws.
     */
    @JvmField
    val requiredFlags = BitSet(5)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var loading: Boolean = false

    @JvmField
    var pro: Boolean = false

    /**
     * Compared only by whether it is null, so swapping one non-null listener for another counts as
     * no change and is not rebound.
     */
    @JvmField
    var clickListener: c0_2? = null

    override fun handlePostBind(view: BackgroundItemView, position: Int) {
        // Epoxy's check that the model was not mutated after being added; bindItem runs last so
        // the view sees every value set in bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bindItem()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BackgroundItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // The required-flag check below runs only after the model is already added to the
        // controller.
        addWithDebugValidation(controller)
        if (!requiredFlags[0]) {
            throw IllegalStateException("A value is required for setPhotoBackground")
        }
    }

    override fun bind(view: BackgroundItemView) {
        view.setClickListener(clickListener)
        view.setLoading(loading)
        view.setItemSelected(itemSelected)
        view.setPro(pro)
        view.setPhotoBackground(background)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SkyBackgroundItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (background != other.background) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (loading != other.loading) {
            return false
        }
        if (pro != other.pro) {
            return false
        }
        // Listener identity is ignored; only null against non-null makes two models differ.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: BackgroundItemView, previous: EpoxyModel<*>) {
        if (previous !is SkyBackgroundItemModel) {
            view.setClickListener(clickListener)
            view.setLoading(loading)
            view.setItemSelected(itemSelected)
            view.setPro(pro)
            view.setPhotoBackground(background)
            return
        }
        // Re-set only when the listener goes from null to non-null or back, matching equals.
        if (previous.clickListener == null != (clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (loading != previous.loading) {
            view.setLoading(loading)
        }
        if (itemSelected != previous.itemSelected) {
            view.setItemSelected(itemSelected)
        }
        if (pro != previous.pro) {
            view.setPro(pro)
        }
        // Example: background changes from A to null, so the elvis branch sees a non-null previous
        // and calls setPhotoBackground(null); when both are null nothing is called.
        background?.let {
            if (it != previous.background) {
                view.setPhotoBackground(background)
            }
        } ?: previous.background?.let {
            view.setPhotoBackground(background)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = BackgroundItemView(parent.context, null)
        // Wrap-content margin params, because no layout resource supplies any.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, with the listener counted only by null-ness,
        // so equal models hash alike.
        val result = super.hashCode() * 28629151
        return ((((result + (background?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31
                + (if (loading) 1 else 0)) * 31 + (if (pro) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view comes only from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes the full span, one item per row in a grid layout.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<BackgroundItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: BackgroundItemView) {
        // Detaches the listener so a recycled view does not keep calling the old callback.
        view.setClickListener(null as c0_2?)
    }

    override fun toString(): String {
        return "SkyBackgroundItemViewModel_{" +
                "photoBackground_PhotoBackground=" + background +
                ", itemSelected_Boolean=" + itemSelected +
                ", loading_Boolean=" + loading +
                ", pro_Boolean=" + pro +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }
}
