/*
 * A list model that carries a tool group, a selected flag and a click listener to a
 * SuggestionToolItemView. Each builder setter records the change, and addTo refuses a model that
 * has no tool group. Binding copies the fields onto the view before view.bind() renders them. When
 * a view is rebound from an earlier model of this type, only the changed fields are copied.
 * Equality and hashing cover the id, the group and the flag, but only whether a listener is
 * present.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.mbridge.msdk.playercommon.exoplayer2.analytics.Mlh.baaojYmHYlll
import model.ToolGroup
import java.util.BitSet

class SuggestionToolItemViewModel : EpoxyModel<SuggestionToolItemView>(),
    GeneratedModel<SuggestionToolItemView> {

    /**
     * Bit 0 records that toolGroup was set, and no other bit is used here.
     */
    private val assignedAttributes = BitSet(3)

    private var toolGroup: ToolGroup? = null

    private var itemSelected: Boolean = false

    private var clickListener: View.OnClickListener? = null

    fun toolGroup(toolGroup: ToolGroup?): SuggestionToolItemViewModel {
        // A null group is rejected here, so the non-null assertions in bind hold once addTo has
        // passed.
        if (toolGroup == null) {
            throw IllegalArgumentException("toolGroup cannot be null")
        }
        assignedAttributes.set(0)
        // Lets the model detect a change made after it was added to a controller.
        onMutation()
        this.toolGroup = toolGroup
        return this
    }

    fun itemSelected(itemSelected: Boolean): SuggestionToolItemViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): SuggestionToolItemViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun handlePostBind(view: SuggestionToolItemView, position: Int) {
        // Runs after a bind overload, so the view already holds this model's values when it
        // renders.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: SuggestionToolItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(baaojYmHYlll.YGxIYAtwDEbI, position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Throws when toolGroup was never called, for example on a model given only itemSelected.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setToolGroup")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code with wrap-content size, which is why getDefaultLayout throws.
        return SuggestionToolItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun bind(view: SuggestionToolItemView) {
        view.clickListener = clickListener
        view.toolGroup = toolGroup!!
        view.itemSelected = itemSelected
    }

    override fun bind(view: SuggestionToolItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is SuggestionToolItemViewModel) {
            view.clickListener = clickListener
            view.toolGroup = toolGroup!!
            view.itemSelected = itemSelected
            return
        }
        // Listeners are compared only by whether they are null, as in equals. So replacing one
        // non-null listener with another leaves the view's field as it was.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) view.clickListener = clickListener
        if (toolGroup != previouslyBoundModel.toolGroup) view.toolGroup = toolGroup!!
        if (itemSelected != previouslyBoundModel.itemSelected) view.itemSelected = itemSelected
    }

    override fun unbind(view: SuggestionToolItemView) {
        // Clears only the view's field. The listener already set on the view's root stays until
        // the next bind.
        view.clickListener = null
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // In a span-based grid, the item takes every span.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<SuggestionToolItemView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuggestionToolItemViewModel) return false
        if (!super.equals(other)) return false
        
        if (toolGroup != other.toolGroup) return false
        if (itemSelected != other.itemSelected) return false
        if ((clickListener == null) != (other.clickListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = (result + (toolGroup?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        result = result * 31 + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SuggestionToolItemViewModel_{" +
            "toolGroup_ToolGroup=" + toolGroup +
            ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener +
            "}" + super.toString()
    }
}
