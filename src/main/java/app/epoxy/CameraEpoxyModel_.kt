/*
 * Adds a chainable click-listener setter to the Epoxy model; equals and hashCode check only
 * whether a listener is set, not which one.
 */
package app.epoxy

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** Epoxy's generated form of [CameraEpoxyModel]: the builder setter of its click listener. */
class CameraEpoxyModel_ : CameraEpoxyModel() {

    fun clickListener(listener: OnModelClickListener<CameraEpoxyModel_, CameraHolder>?): CameraEpoxyModel_ {
        onMutation()
        // Null clears the listener; any other is wrapped to receive this model and its holder.
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun equals(other: Any?): Boolean =
        other is CameraEpoxyModel_ && super.equals(other) && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = super.hashCode() * 31 + (if (clickListener != null) 1 else 0)
}
