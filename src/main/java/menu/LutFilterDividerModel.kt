/*
 * Epoxy model for a list item with no bindable properties. buildView builds its view in code by
 * inflating a layout into a CustomFrameLayout, and the bind and unbind methods do nothing.
 * Equality and hashing rest only on superclass state. The pre-bind and post-bind hooks check that
 * the model did not change after it was added to a controller.
 */
package menu

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.v_2
import com.facebook.appevents.o_2

internal class LutFilterDividerModel() : C_2(), K_2 {
    /**
     * Takes the whole span count it is given, so with 4 spans it returns 4 and fills a row.
     */
    public override fun getSpanSize(span: Int, position: Int, itemCount: Int): Int {
        return span
    }

    public override fun getViewType(): Int {
        return 0
    }

    public override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = CustomFrameLayout(context, null)
        // After inflating, the one required child is checked. If o_2.y returns null for that id,
        // building throws with the resource name in the message.
        LayoutInflater.from(context).inflate(2131558640, view)
        if (o_2.y<View>(2131362846, view) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362846)
            )
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    public override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (
                other !is LutFilterDividerModel
        ) {
            return false
        }
        if (!super.equals(other)) {
            return false

        }
        return true
    }

    public override fun hashCode(): Int {
        // 923521 is 31^4. With no fields of its own, the hash is the superclass hash scaled, so
        // models equal under super.equals hash alike.
        val result = super.hashCode() * 923521

        return result
    }

    public override fun toString(): String {
        return "LutFilterDividerItemViewModel_{"+
                    "}" + super.toString()
    }

    public override fun id(id: Long): C_2 {
        super.id(id)
        return this
    }

    public override fun handlePostBind(view: Any?, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    public override fun handlePreBind(holder: EpoxyViewHolder, view: Any?, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    public override fun bind(obj: Any) {
    }

    public override fun bind(
        `object`: Any,
        previouslyBound: com.airbnb.epoxy.EpoxyModel<*>,
    ) {
    }

    /**
     * There is no layout resource; the view comes only from buildView.
     */
    override fun getDefaultLayout() = throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically."
    )

    public override fun unbind(obj: Any): Unit {
    }
}
