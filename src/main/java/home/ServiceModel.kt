/*
 * Wraps one service as an Epoxy model whose view is built in code. buildView makes a
 * ServiceHolder, bind fills it with the service and size and attaches clickListener, and unbind
 * detaches it. clickListener must be set before the model is bound.
 */
package home

import android.view.View
import android.view.ViewGroup
import app.model2.ItemSize
import app.model2.SnapService
import com.airbnb.epoxy.C_2

/**
 * Epoxy model of one service tile ([ServiceHolder]) in a grid of [spanCount]-wide cells; a tap goes to
 * [clickListener] (the selector's WrappedCallback, which reads [serviceItem]).
 */
class ServiceModel(
    private val service: SnapService,
    private val spanCount: Int,
    private val size: ItemSize,
) : C_2() {

    var clickListener: View.OnClickListener? = null

    init {
        // The id comes from the service alone, so two models for the same service in one list
        // share an id.
        id("service_" + service.service)
    }

    /** The service this tile shows. */
    fun serviceItem(): SnapService = service

    override fun buildView(parent: ViewGroup): View = ServiceHolder(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(view: Any) {
        val holder = view as ServiceHolder
        holder.bind(service, size)
        holder.setOnClickListener(clickListener)
    }

    /**
     * Clearing the listener stops a recycled view from sending taps to this model's listener.
     */
    override fun unbind(view: Any) {
        (view as ServiceHolder).setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    /**
     * Ignores the grid's total: with totalSpanCount 4 and spanCount 2, each tile takes half a row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanCount

    /**
     * Only whether a listener is set counts, so swapping one listener for another changes neither
     * equality nor the hash.
     */
    override fun equals(other: Any?): Boolean =
        other is ServiceModel && other.service == service && other.spanCount == spanCount && other.size == size &&
            (other.clickListener == null) == (clickListener == null)

    override fun hashCode(): Int =
        ((service.hashCode() * 31 + spanCount) * 31 + size.hashCode()) * 31 + (if (clickListener != null) 1 else 0)
}
