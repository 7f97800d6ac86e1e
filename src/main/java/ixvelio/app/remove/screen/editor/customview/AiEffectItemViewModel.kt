/*
 * Epoxy model that holds one effect item's values and copies them onto an AiEffectItemView that it
 * builds in code. Epoxy calls handlePreBind, then one of the bind overloads, then handlePostBind.
 * The bind overloads only set view fields, and handlePostBind calls render, so the view redraws
 * once after every value is in place. The diff overload copies only the fields that differ from
 * the previous model. equals and hashCode cover the same fields, and they treat a click listener
 * only as present or absent.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class AiEffectItemViewModel : EpoxyModel<AiEffectItemView>(), GeneratedModel<AiEffectItemView> {

    @JvmField
    var canAdjust: Boolean? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var itemSelected = false

    @JvmField
    var premium = false

    @JvmField
    var proUser = false

    @JvmField
    var title: String? = null

    @JvmField
    var uri: String? = null

    override fun handlePostBind(cardView: AiEffectItemView, position: Int) {
        // Fails if the model's fields changed after it was added, and this check runs before
        // render, so a changed model never reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        cardView.render()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, cardView: AiEffectItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state so that the two validate calls can later detect changes.
        addWithDebugValidation(controller)
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = AiEffectItemView(context, null)
        // MarginLayoutParams lets a parent apply margins, and the card sizes itself to its
        // content.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun bind(cardView: AiEffectItemView) {
        cardView.proUser = proUser
        cardView.clickListener = clickListener
        cardView.itemSelected = itemSelected
        cardView.premium = premium
        cardView.canAdjust = canAdjust
        cardView.uri = uri
        cardView.title = title
    }

    override fun bind(cardView: AiEffectItemView, previousModel: EpoxyModel<*>) {
        // A model of another type gives no usable previous state, so every field is copied.
        if (previousModel !is AiEffectItemViewModel) {
            bind(cardView)
            return
        }
        val previous = previousModel

        if (proUser != previous.proUser) {
            cardView.proUser = proUser
        }
        // Only presence is compared, so if one non-null listener replaces another, this overload
        // leaves the view's listener field unchanged.
        if ((clickListener == null) != (previous.clickListener == null)) {
            cardView.clickListener = clickListener
        }
        if (itemSelected != previous.itemSelected) {
            cardView.itemSelected = itemSelected
        }
        if (premium != previous.premium) {
            cardView.premium = premium
        }
        if (canAdjust != previous.canAdjust) {
            cardView.canAdjust = canAdjust
        }
        if (uri != previous.uri) {
            cardView.uri = uri
        }
        if (title != previous.title) {
            cardView.title = title
        }
    }

    override fun unbind(cardView: AiEffectItemView) {
        // Only the field is cleared here, and the listener already set on the card stays until the
        // next render.
        cardView.clickListener = null
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The item always spans every column of a grid row.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun getDefaultLayout(): Int {
        // Views come only from buildView, so there is no layout id to return.
        throw UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.")
    }

    override fun id(id: Long): EpoxyModel<AiEffectItemView> {
        super.id(id)
        // Returns the model itself so that calls can be chained.
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AiEffectItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (canAdjust != other.canAdjust) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (uri != other.uri) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (premium != other.premium) {
            return false
        }
        if (proUser != other.proUser) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // Mixes in the same fields that equals compares, with booleans and listener presence
        // reduced to 1 or 0, so equal models get equal hashes.
        var result = super.hashCode() * 28629151
        result = (result + (canAdjust?.hashCode() ?: 0)) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (uri?.hashCode() ?: 0)) * 31
        result = (result + if (itemSelected) 1 else 0) * 31
        result = (result + if (premium) 1 else 0) * 31
        result = (result + if (proUser) 1 else 0) * 31
        return result + if (clickListener != null) 1 else 0
    }

    override fun toString(): String {
        return ("AiEffectItemViewModel_{"
                + "canAdjust_Boolean=" + canAdjust
                + ", title_String=" + title
                + ", uri_String=" + uri
                + ", itemSelected_Boolean=" + itemSelected
                + ", premium_Boolean=" + premium
                + ", proUser_Boolean=" + proUser
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString())
    }

    /**
     * Makes the same assignments as bind(cardView) and, like it, does not call render.
     */
    fun applyAttributes(c: AiEffectItemView) {
        c.proUser = proUser
        c.clickListener = clickListener
        c.itemSelected = itemSelected
        c.premium = premium
        c.canAdjust = canAdjust
        c.uri = uri
        c.title = title
    }
}
