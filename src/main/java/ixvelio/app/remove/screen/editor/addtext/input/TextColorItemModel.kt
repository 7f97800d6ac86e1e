/*
 * An Epoxy model for one palette swatch, built per colour string by TextColorEpoxyController with
 * the colour as its id. The setters fill the fields and set a flag bit for color, and addTo
 * refuses a model without a colour. bind copies colour, selection and listener onto ColorItemView.
 * handlePostBind then paints the swatch from the parsed colour and toggles the selection icons and
 * the click listener. The diff-based bind and equals compare the listener only by nullness.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import com.airbnb.epoxy.EpoxyViewHolder
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet
import ixvelio.app.remove.R

class TextColorItemModel : EpoxyModel<ColorItemView>(), GeneratedModel<ColorItemView> {
    /**
     * Bit 0 records that color() was called; addTo checks it.
     */
    private val setFlags = BitSet(3)
    var color: String? = null
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null
    override fun handlePostBind(view: ColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val circleZrl = binding.colorSwatch as ShapeableImageView
        val color = view.color
        // Unparseable strings fall back to 0 instead of throwing, e.g. "abc" gives 0 while
        // "#FF0000" gives 0xFFFF0000.
        val parsedColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            0
        }

        // 0 selects the bg_colorpicker drawable, so both an unparseable string and fully
        // transparent "#00000000", which parses to 0, show that drawable instead of a flat colour.
        if (parsedColor == 0) {
            circleZrl.setBackgroundResource(R.drawable.bg_colorpicker)
        } else {
            circleZrl.setBackgroundColor(parsedColor)
        }

        // Selected shows selectedIcon and checkIcon and hides unselectedIcon; unselected shows
        // only unselectedIcon.
        binding.unselectedIcon.visibility = if (!view.itemSelected) View.VISIBLE else View.GONE
        binding.selectedIcon.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        binding.checkIcon.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Once the model is registered, a missing colour raises IllegalStateException, so color()
        // must be called before addTo.
        if (!this.setFlags.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    override fun bind(view: ColorItemView) {
        view.color = this.color!!
        view.clickListener = this.clickListener
        view.itemSelected = this.itemSelected
    }

    /**
     * Null is rejected before the flag is set, so the flag means a non-null colour was stored.
     */
    fun color(color: String?): TextColorItemModel {
        if (color == null) {
            throw IllegalArgumentException("color cannot be null")
        }
        this.setFlags.set(0)
        onMutation()
        this.color = color
        return this
    }

    fun itemSelected(itemSelected: Boolean): TextColorItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): TextColorItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextColorItemModel) return false
        if (!super.equals(other)) return false
        if (this.color != other.color) return false
        if (this.itemSelected != other.itemSelected) return false
        if ((this.clickListener == null) != (other.clickListener == null)) return false

        return true
    }

    override fun bind(view: ColorItemView, previous: EpoxyModel<*>) {
        if (previous !is TextColorItemModel) {
            view.color = this.color!!
            view.clickListener = this.clickListener
            view.itemSelected = this.itemSelected
        } else {
            val previousModel: TextColorItemModel = previous
            // Only changed fields are copied; a new non-null listener replacing another non-null
            // one is not written to the view.
            if (this.color != previousModel.color) {
                view.color = this.color!!
            }
            if (((this.clickListener == null) != (previousModel.clickListener == null))) {
                view.clickListener = this.clickListener
            }
            if (this.itemSelected != previousModel.itemSelected) {
                view.itemSelected = this.itemSelected
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        return ColorItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType() = 0

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int) = spanCount

    override fun id(id: Long): EpoxyModel<ColorItemView> {
        super.id(id)
        return this
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        // Example: super hash 0, colour "a" (hash 97), selected, listener set gives 97, then 31 *
        // 97 + 1 = 3008, then 31 * 3008 + 1 = 93249.
        result += this.color?.hashCode() ?: 0
        result = 31 * result + (if (this.itemSelected) 1 else 0)
        result = 31 * result + (if (this.clickListener != null) 1 else 0)
        return result
    }

    override fun unbind(view: ColorItemView) {
        // Clears only the stored listener; the one attached in handlePostBind stays on the view.
        view.clickListener = null
    }

    override fun toString(): String {
        return "TextColorItemViewModel_{" +
                "color_String=" + this.color +
                ", " + "itemSelected_Boolean=" + this.itemSelected +
                ", " + "clickListener_OnClickListener=" + this.clickListener +
                "}" + super.toString()
    }
}
