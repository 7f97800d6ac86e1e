/*
 * Describes a picker button for an Epoxy list that carries only an icon size and a click listener,
 * with a view assembled in code. buildView inflates the button layout into a new
 * IxveLioColorPickerItemView and requires the btnColorPicker child. It then sets the card
 * elevation and radius and a touch foreground. Binding works as for the color swatch: bind copies
 * fields to the view, the diffing overload sets only the changed ones, and handlePostBind reads
 * the view's values to size it square and attach the listener.
 */
package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyViewHolder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.c0_2
import com.facebook.appevents.o_2
import com.google.android.material.imageview.ShapeableImageView
import compat.ContextColors
import ixvelio.app.remove.R
import util.DisplayUtils

class IxveLioColorPickerItemViewModel : EpoxyModel<IxveLioColorPickerItemView>(),
    GeneratedModel<IxveLioColorPickerItemView> {

    @JvmField
    var iconSizeDp: Float = 0f

    @JvmField
    var clickListener: c0_2? = null

    // Applies the view's props once all of them are set
    override fun handlePostBind(view: IxveLioColorPickerItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Both width and height become the icon size in pixels, so the button is square; the cast
        // needs the params that buildView set.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = DisplayUtils.dpToPx(view.iconSizeDp)
        layoutParams.height = DisplayUtils.dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: IxveLioColorPickerItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Unlike the color swatch model, no attribute has to be assigned before the model is added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = IxveLioColorPickerItemView(context, null)
        // This 40 dp default lasts only until the first bind, which always writes the model's
        // iconSizeDp, and that value defaults to 0f.
        view.iconSizeDp = 40.0f

        LayoutInflater.from(context).inflate(R.layout.item_color_picker_button, view)

        // Fails at creation when the inflated layout lacks btnColorPicker, and reports the
        // resource name instead of failing later on the missing child.
        if ((o_2.y(R.id.btnColorPicker, view) as ShapeableImageView?) == null) {
            val missingId = view.resources.getResourceName(R.id.btnColorPicker)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val resources = view.resources
        // Elevation and corner radius come from dimension resources, which getDimensionPixelSize
        // rounds to whole pixels.
        view.setCardElevation(resources.getDimensionPixelSize(R.dimen.cardview_default_elevation).toFloat())
        view.setRadius(resources.getDimensionPixelSize(R.dimen.cardview_default_radius).toFloat())

        val typedValue = TypedValue()
        // Resolving selectableItemBackground from the current theme, with references followed,
        // gives the id of the theme's standard touch-feedback drawable, which is then used as the
        // foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        view.setForeground(ContextColors.getDrawable(context, typedValue.resourceId))

        // -2 means wrap content for both sides, and handlePostBind later overwrites width and
        // height with the icon size.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return view
    }

    override fun bind(view: IxveLioColorPickerItemView) {
        view.setClickListener(clickListener)
        view.setIconSizeDp(iconSizeDp)
    }

    override fun bind(view: IxveLioColorPickerItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is IxveLioColorPickerItemViewModel) {
            view.setClickListener(clickListener)
            view.setIconSizeDp(iconSizeDp)
            return
        }
        // As in the swatch model, the listener is rebound only on a change between null and
        // non-null, so a new non-null listener instance does not reach the view here.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (previousModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
            view.setIconSizeDp(iconSizeDp)
        }
    }

    override fun unbind(view: IxveLioColorPickerItemView) {
        view.setClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IxveLioColorPickerItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (other.iconSizeDp.compareTo(iconSizeDp) != 0) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares; a size of 0f adds 0, and the listener
        // counts only as present or absent.
        val result = super.hashCode() * 28629151
        return (result + (if (iconSizeDp != 0.0f) iconSizeDp.toBits() else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<IxveLioColorPickerItemView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "IxveLioColorPickerItemViewModel_{iconSizeDp_Float=$iconSizeDp, clickListener_OnClickListener=" +
            "$clickListener}" + super.toString()
    }
}
