/*
 * Epoxy model for the tile that opens the full style grid. buildView inflates its layout into an
 * AddTextShowAllItemView, and bind copies the click listener into the view. handlePostBind then
 * attaches that listener as the view's click handler. As with the style tiles, equals and hashCode
 * look only at whether a listener is set.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.airbnb.epoxy.EpoxyViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.facebook.appevents.o_2

class AddTextShowAllItemViewModel : EpoxyModel<AddTextShowAllItemView>(), GeneratedModel<AddTextShowAllItemView> {
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun buildView(viewGroup: ViewGroup): View {
        val context = viewGroup.context
        val view = AddTextShowAllItemView(context, null)
        LayoutInflater.from(context).inflate(2131558466, view)
        // A null result for the required TextView id stops here with an exception that names the
        // resource.
        if (o_2.y<TextView>(2131363381, view) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363381))
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Returns the total span count, so the tile takes a full grid row.
     */
    override fun getSpanSize(i: Int, position: Int, itemCount: Int): Int {
        return i
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * There is no layout resource; buildView creates the view instead.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: AddTextShowAllItemView) {
        view.clickListener = clickListener
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddTextShowAllItemViewModel) return false
        if (!super.equals(other)) return false
        // A new listener object alone does not make two models differ.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        return super.hashCode() * 28629151 + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "AddTextShowAllItemViewModel_{" +
            "clickListener_OnClickListener=" + clickListener +
            "}" +
            super.toString()
    }

    override fun id(id: Long): EpoxyModel<AddTextShowAllItemView> {
        super.id(id)
        return this
    }

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
    }

    /**
     * Assigns the listener only when its presence changed, or always when the previous model is of
     * another type.
     */
    override fun bind(view: AddTextShowAllItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is AddTextShowAllItemViewModel) {
            view.clickListener = clickListener
            return
        }
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener = clickListener
        }

    }

    override fun handlePostBind(view: AddTextShowAllItemView, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
        // This is where the listener copied in bind takes effect on the view.
        view.setOnClickListener(view.clickListener)

    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: AddTextShowAllItemView, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)

    }

    override fun unbind(view: AddTextShowAllItemView) {
        // Clears the listener field when the view is unbound.
        view.clickListener = null
    }
}
