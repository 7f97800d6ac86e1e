/*
 * Epoxy model for one GraphicItemView. bind copies url, requirePro and clickListener onto the
 * view, or only the changed ones when given a previous model of this type. handlePostBind then
 * loads the image with Coil, shows or hides the pro badge and sets the click listener. equals and
 * hashCode cover url, requirePro and only whether a listener is present.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.c0_2
import com.google.firebase.inappmessaging.display.xAPl.MvrnQPHjlWgEU
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import java.util.BitSet

/**
 * Model for the view: [GraphicItemView].
 */
class GraphicItemViewModel : EpoxyModel<GraphicItemView>(), GeneratedModel<GraphicItemView> {

    /**
     * bind dereferences this with !!, so it must be non-null by bind time.
     */
    @JvmField
    var url: String? = null

    /**
     * addTo throws IllegalStateException unless bit 0 is set; no other bit is read in this class.
     */
    @JvmField
    val assignedFields = BitSet(3)

    @JvmField
    var requirePro: Boolean = false

    @JvmField
    var clickListener: c0_2? = null

    /** The span rule the controller gives this cell (Epoxy's span size override); without one the cell fills the row. */
    @JvmField
    var g: SpanSizeOverrideCallback? = null

    /** id(CharSequence) under its shrunk name. */
    fun m(id: CharSequence): GraphicItemViewModel {
        id(id)
        return this
    }

    /** onMutation() under its shrunk name: checks the model may still change. */
    fun q() = onMutation()

    override fun handlePostBind(view: GraphicItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        // second is the image and first is the pro badge, in the order GraphicItemView passes them
        // to TypedHolder.
        val image = binding.second as ImageView
        // The same drawable is shown while loading and stays in place if the load fails.
        image.load(view.url) {
            placeholder(2131231389)
            error(2131231389)
        }
        (binding.first as ImageView).visibility = if (view.requirePro) View.VISIBLE else View.GONE
        // The listener goes on the whole cell, so a null clickListener clears any earlier one.
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: GraphicItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedFields.get(0)) {
            throw IllegalStateException("A value is required for setUrl")
        }
    }

    override fun bind(view: GraphicItemView) {
        view.requirePro = requirePro
        view.clickListener = clickListener
        view.url = url!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GraphicItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (requirePro != other.requirePro) {
            return false
        }
        // Listeners count by presence only: with equal url and requirePro, a model holding
        // listener A equals one holding listener B.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: GraphicItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is GraphicItemViewModel) {
            view.requirePro = requirePro
            view.clickListener = clickListener
            view.url = url!!
            return
        }

        // Each field is written only when it differs from the previous model. For the listener,
        // only a switch between null and non-null triggers the copy.
        if (requirePro != previouslyBoundModel.requirePro) {
            view.requirePro = requirePro
        }
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (url != previouslyBoundModel.url) {
            view.url = url!!
        }
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code at full width and wrapped height, which is why
        // getDefaultLayout throws.
        return GraphicItemView(context = parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun hashCode(): Int {
        // This hashes the same three things equals compares. For example, url null, requirePro
        // true and a listener set give base*961 + 32, from ((base+0)*31+1)*31+1.
        val base = super.hashCode() * 28629151
        return ((base + (url?.hashCode() ?: 0)) * 31 + (if (requirePro) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each item fills the whole row, unless the controller gave it a span rule ([g]).
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return g?.getSpanSize(spanCount, position, itemCount) ?: spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<GraphicItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: GraphicItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "GraphicItemViewModel_{url_String=" + url + ", requirePro_Boolean=" + requirePro +
            MvrnQPHjlWgEU.IRWXyZn + clickListener + "}" + super.toString()
    }
}
