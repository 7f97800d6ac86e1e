package epoxymodels

import android.view.ViewParent
import restyle.RestyleView
import restyle.RestyleViewHolder

/**
 * The generated Epoxy model of [RestyleView] (one style of the restyle screen's list, layout
 * view_restyle_item), with its attributes under the names the list builder sets: [thumbnailUrl],
 * [name], [isSelected]. [m] and [q] are the id and mutation-check calls in the names the compiled
 * callers use.
 */
class EffectItemModel : RestyleView() {

    var thumbnailUrl: String?
        get() = styleThumbnail
        set(value) {
            styleThumbnail = value
        }

    var name: String
        get() = label
        set(value) {
            label = value
        }

    var isSelected: Boolean
        get() = selected
        @JvmName("setItemSelected")
        set(value) {
            selected = value
        }

    /** Epoxy's id(CharSequence): the model's stable id from [key]. */
    fun m(key: CharSequence?): EffectItemModel {
        id(key)
        return this
    }

    /** Epoxy's onMutation(): fails when the model is changed after being added to a controller. */
    fun q() {
        onMutation()
    }

    override fun createNewHolder(parent: ViewParent): RestyleViewHolder = RestyleViewHolder()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EffectItemModel || !super.equals(other)) return false
        return thumbnailUrl == other.thumbnailUrl && name == other.name && isSelected == other.isSelected &&
            (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + if (isSelected) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }
}
