package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.v_2
import com.facebook.appevents.o_2

internal class LutFilterDividerModel() : C_2<CustomFrameLayout>(), K_2<CustomFrameLayout> {
    /**
     * Returns whatever span it is given; no fixed size is imposed.
     */
    public override fun j(span: Int): Int {
        return span
    }

    public override fun k(): Int {
        return 0
    }

    public override fun h(parent: ViewGroup): View {
        val context = parent.context
        val view = CustomFrameLayout(context, null)
        LayoutInflater.from(context).inflate(2131558640, view)
        // Inflation must yield this child; otherwise creation fails with an exception naming the
        // missing resource.
        if (o_2.y(2131362846, view) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362846)
            )
        }
        // Height matches the parent while width wraps, so the divider spans the parent's full
        // height.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    public override fun c(controller: v_2) {
        controller.addInternal(this)
        d(controller)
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
        // No fields of its own, so equality and hash depend only on the base model.
        val result = super.hashCode() * 923521

        return result
    }

    public override fun toString(): String {
        return "LutFilterDividerItemViewModel_{"+
                    "}" + super.toString()
    }

    public override fun l(id: Long): C_2<CustomFrameLayout> {
        super.l(id)
        return this
    }

    public override fun a(position: Int, view: CustomFrameLayout) {
        u(position, "The model was changed during the bind call.")
    }

    public override fun b(position: Int, view: CustomFrameLayout) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    public override fun e(obj: CustomFrameLayout) {
    }

    public override fun f(
        `object`: CustomFrameLayout,
        previouslyBound: C_2<*>,
    ) {
    }

    /**
     * Views come from h, so asking for a layout resource always throws.
     */
    override fun i() = throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically."
    )

    public override fun t(obj: CustomFrameLayout): Unit {
    }
}
