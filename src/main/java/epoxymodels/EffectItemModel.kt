package epoxymodels

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of one style item ([EffectItemView]); the view is built in code, so no layout
 * resource is used. [m] and [q] are the id and mutation-check calls in the names the compiled
 * callers use.
 */
class EffectItemModel : EpoxyModel<EffectItemView>() {

    @JvmField
    var thumbnailUrl: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var isSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    /** Epoxy's id(CharSequence): the model's stable id from [key]. */
    fun m(key: CharSequence?): EffectItemModel {
        id(key)
        return this
    }

    /** Epoxy's onMutation(): fails when the model is changed after being added to a controller. */
    fun q() {
        onMutation()
    }

    override fun buildView(parent: ViewGroup): View = EffectItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: EffectItemView) {
        view.thumbnailUrl = thumbnailUrl
        view.name = name
        view.isItemSelected = isSelected
        view.clickListener = clickListener
    }

    override fun unbind(view: EffectItemView) {
        // A recycled view must not keep the click handler of an old item.
        view.clickListener = null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EffectItemModel || !super.equals(other)) return false
        return thumbnailUrl == other.thumbnailUrl &&
            name == other.name &&
            isSelected == other.isSelected &&
            (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + if (isSelected) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }
}
