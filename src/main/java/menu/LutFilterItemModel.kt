/*
 * Epoxy model that holds the display state of one LutFilterItemView and writes it onto that view
 * when bound. bind either copies every field or, given an earlier model of the same type, writes
 * only the fields that differ. The view's children change only in bindViews, which handlePostBind
 * calls after checking that the model was not changed during binding. equals and hashCode cover
 * the same fields, with the click listener counted only by whether it is null.
 */
package menu

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.v_2

internal class LutFilterItemModel() :
        C_2(), K_2 {
    @JvmField
    public var canAdjust: Boolean? = null

    @JvmField
    public var title: String? = null

    @JvmField
    public var uri: String? = null

    @JvmField
    public var itemSelected: Boolean = false

    @JvmField
    public var premium: Boolean = false

    @JvmField
    public var proUser: Boolean = false

    /**
     * Compared and hashed only by null-ness, so two models with different non-null listeners count
     * as equal.
     */
    @JvmField
    public var clickListener: View.OnClickListener? = null

    public override fun getSpanSize(span: Int, position: Int, itemCount: Int): Int {
        return span
    }

    public override fun getViewType(): Int {
        return 0
    }

    /**
     * Built in code rather than from a layout, with both dimensions wrapping content.
     */
    public override fun buildView(parent: ViewGroup): View {
        val v: LutFilterItemView = LutFilterItemView(parent.context, null)
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    public override fun bind(obj: Any) {
        applyProperties(obj as LutFilterItemView)
    }

    /**
     * Copies all seven fields onto the view's fields without touching its children; bindViews
     * applies them later.
     */
    public fun applyProperties(obj: LutFilterItemView) {
        obj.proUser = proUser
        obj.clickListener = clickListener
        obj.itemSelected = itemSelected
        obj.premium = premium
        obj.canAdjust = canAdjust
        obj.uri = uri
        obj.title = title
    }

    /**
     * Diffing against the earlier model limits writes to changed fields. If only itemSelected went
     * from false to true, only view.itemSelected is set. A previous model of another type gets a
     * full applyProperties.
     */
    public override fun bind(`object`: Any, previouslyBuiltModel: com.airbnb.epoxy.EpoxyModel<*>) {
        val view = `object` as LutFilterItemView
        if (previouslyBuiltModel !is LutFilterItemModel) {
            applyProperties(view)
        } else {
            if (
                    proUser != previouslyBuiltModel.proUser
            ) {
                view.proUser = proUser
            }
            // Only a switch between null and non-null writes the listener, so one non-null
            // listener replacing another is not written here.
            if (
                    (clickListener == null) != (previouslyBuiltModel.clickListener == null)
            ) {
                view.clickListener = clickListener
            }

            if (
                    itemSelected != previouslyBuiltModel.itemSelected
            ) {
                view.itemSelected = itemSelected
            }
            if (
                    premium != previouslyBuiltModel.premium
            ) {
                view.premium = premium
            }
            // canAdjust is a nullable Boolean, so a change from null to false counts as a change.
            if (
                    canAdjust != previouslyBuiltModel.canAdjust
            ) {
                view.canAdjust = canAdjust
            }
            if (
                    uri != previouslyBuiltModel.uri
            ) {
                view.uri = uri
            }
            if (
                    title != previouslyBuiltModel.title
            ) {
                view.title = title
            }
        }
    }

    /**
     * Drops the view's stored listener reference when the view is unbound.
     */
    public override fun unbind(obj: Any): Unit {
        (obj as LutFilterItemView).clickListener = null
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
                other !is LutFilterItemModel
        ) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        if (
                (
                        canAdjust != other.canAdjust
                        )
        ) {
            return false
        }

        if (
                (
                        (title != other.title)
                        )
        ) {
            return false
        }

        if (
                (
                        (uri != other.uri)
                        )
        ) {
            return false
        }

        if (
                (
                        itemSelected != other.itemSelected
                        )
        ) {
            return false
        }
        if (
                (
                        premium != other.premium
                        )
        ) {
            return false
        }
        if (
                (
                        proUser != other.proUser
                        )
        ) {
            return false
        }

        // The listener is judged by null-ness only, matching the bind diff and hashCode.
        return (clickListener == null) == (other.clickListener == null)
    }

    public override fun hashCode(): Int {
        // 28629151 is 31^5, so the superclass hash is scaled by five rounds of the 31 multiplier
        // before canAdjust is added. Null fields add 0, and each Boolean adds 1 or 0.
        var result = super.hashCode() * 28629151 + (canAdjust?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        result = 31 * result + if (premium) 1 else 0
        result = 31 * result + if (proUser) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    public override fun toString(): String {
        return "LutFilterItemViewModel_{" +
                "canAdjust_Boolean=" +
                canAdjust +
                ", title_String=" +
                title +
                ", uri_String=" +
                uri +
                ", itemSelected_Boolean=" +
                itemSelected +
                ", premium_Boolean=" +
                premium +
                ", proUser_Boolean=" +
                proUser +
                ", clickListener_OnClickListener=" +
                clickListener +
                "}" +
                super.toString()
    }

    /**
     * Returns this, so a chained id call keeps the model type.
     */
    public override fun id(id: Long): C_2 {
        super.id(id)
        return this
    }

    /**
     * Validates first, then has the view apply its fields to its children, so the children reflect
     * every write made in bind.
     */
    public override fun handlePostBind(`object`: Any?, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        (`object` as LutFilterItemView).bindViews()
    }

    public override fun handlePreBind(holder: EpoxyViewHolder, `object`: Any?, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * There is no layout resource; the view comes only from buildView.
     */
    override fun getDefaultLayout() = throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically."
    )
}
