/*
 * Supplies an Epoxy list item that builds a SpaceView in code and inflates the space_8dp layout
 * into it. It binds no data, so its binding checks, equality and hashing rest only on the base
 * EpoxyModel state.
 */
package app.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * An [EpoxyModel] for [SpaceView].
 */
class Space8dpModel : EpoxyModel<SpaceView>(), GeneratedModel<SpaceView> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The layout is inflated with the new SpaceView as its parent, and the view gets wrap-content
     * margin layout params.
     */
    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val v = SpaceView(context, null)
        LayoutInflater.from(context)
            .inflate(R.layout.space_8dp, v)
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    override fun bind(view: SpaceView) {
    }

    /**
     * The previous model is checked but not used, so rebinding does no work.
     */
    override fun bind(view: SpaceView, previouslyBoundModel: EpoxyModel<*>) {
        val isSameModel = previouslyBoundModel is Space8dpModel
    }

    /**
     * Before bind, the check fails if the model's state changed after it was added to the
     * controller; handlePostBind repeats the check after bind.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: SpaceView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: SpaceView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
    }

    override fun id(id: Long): EpoxyModel<SpaceView> {
        super.id(id)
        return this
    }

    /**
     * Views come from buildView, so a request for a layout resource throws.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Returning the whole span count makes the item fill a full row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun unbind(view: SpaceView) {
    }

    /**
     * The model has no fields of its own, so equality rests on the type and super.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Space8dpModel) return false
        if (!super.equals(other)) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 923521
    }

    override fun toString(): String {
        return "Space8dpModel_{}" + super.toString()
    }
}
