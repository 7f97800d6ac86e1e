/*
 * Gives the Epoxy model a chainable click-listener setter; equality and hashing test only whether
 * a listener is present, not which listener it is.
 */
package app.epoxy

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** Epoxy's generated form of [EmptyImageEpoxyModel]: the builder setter of its click listener. */
class EmptyImageEpoxyModel_ : EmptyImageEpoxyModel() {

    fun clickListener(listener: OnModelClickListener<EmptyImageEpoxyModel_, EmptyImageHolder>?): EmptyImageEpoxyModel_ {
        onMutation()
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun equals(other: Any?): Boolean =
        other is EmptyImageEpoxyModel_ && super.equals(other) && (clickListener == null) == (other.clickListener == null)

    /**
     * Adding 1 or 0 mirrors equals, which compares only whether a listener is set.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + (if (clickListener != null) 1 else 0)
}
