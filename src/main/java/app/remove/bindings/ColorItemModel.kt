/*
 * An Epoxy model for one color swatch. The controller sets color, selection, icon size and click
 * listener on the model, bind copies them onto a ColorItemView, and handlePostBind turns them into
 * size, background and selection visuals. The view is built in code, so getDefaultLayout refuses.
 * addTo requires that color was set, and equals and hashCode cover the same fields so Epoxy can
 * diff models, comparing the listener only by presence.
 */
package app.remove.bindings

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.common.ViewUtils
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.c0_2
import com.airbnb.epoxy.v_2
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet

class ColorItemModel : C_2(), K_2 {

  /**
   * Records which attributes were assigned; only bit 0, for color, is ever set or checked.
   */
  val setFields = BitSet(4)

  /** Setting the color marks it set (bit 0), as addTo requires. */
  var color: String? = null
    set(value) {
      setFields.set(0)
      field = value
    }

  var itemSelected: Boolean = false

  var iconSizeDp: Float = 0.0f

  var clickListener: c0_2? = null

  /**
   * Works from the values bind copied onto the view, so it reads them from the holder rather than
   * from this model.
   */
  override fun handlePostBind(view: Any, position: Int) {
    val holder = view as ColorItemView
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    val layoutParams = holder.layoutParams as ViewGroup.LayoutParams
    layoutParams.width = ViewUtils.dpToPx(holder.iconSizeDp)
    layoutParams.height = ViewUtils.dpToPx(holder.iconSizeDp)
    holder.layoutParams = layoutParams
    val binding = holder.binding
    val colorView: ShapeableImageView = binding.colorView
    // An unparsable color falls back to the default background drawable
    var parsedColor = 0
    try {
      parsedColor = Color.parseColor(holder.color)
    } catch (e: Exception) {
    }
    // A zero result also covers a color that parses to fully transparent black, which gets the
    // same fallback.
    if (parsedColor == 0) {
      colorView.setBackgroundResource(2131231592)
    } else {
      colorView.setBackgroundColor(parsedColor)
    }
    binding.selectedBorder.visibility = if (holder.itemSelected) View.VISIBLE else View.GONE
    binding.selectedIcon.visibility = if (holder.itemSelected) View.VISIBLE else View.GONE
    holder.setOnClickListener(holder.clickListener)
  }

  /**
   * Fails if the model was changed after being added to the controller, before binding starts.
   */
  override fun handlePreBind(holder: EpoxyViewHolder, view: Any, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun buildView(parent: ViewGroup): View {
    val view: ColorItemView
    val context = parent.context
    view = ColorItemView(context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * The color check runs after the add, so a missing color still throws, but only once the model
   * has been added.
   */
  override fun addTo(modelCollector: EpoxyController) {
    super.addTo(modelCollector)
    addWithDebugValidation(modelCollector)
    if (!setFields.get(0)) {
      throw IllegalStateException("A value is required for setColor")
    }
  }

  override fun bind(view: Any) {
    val holder = view as ColorItemView
    holder.color = color
    holder.clickListener = clickListener
    holder.itemSelected = itemSelected
    holder.iconSizeDp = iconSizeDp
  }

  /**
   * Against a previous ColorItemModel only differing fields are copied, and the listener only when
   * it switches between null and non-null, as equals treats it; any other model type gets a full
   * copy.
   */
  override fun bind(view: Any, previousModel: C_2) {
    val holder = view as ColorItemView
    if (previousModel !is ColorItemModel) {
      holder.color = color
      holder.clickListener = clickListener
      holder.itemSelected = itemSelected
      holder.iconSizeDp = iconSizeDp
      return
    }
    val that = previousModel as ColorItemModel
    // Null-safe comparison: null against null counts as unchanged.
    if (if (color != null) !color!!.equals(that.color) else that.color != null) {
      holder.color = color
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      holder.clickListener = clickListener
    }
    if (itemSelected != that.itemSelected) {
      holder.itemSelected = itemSelected
    }
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
    if (java.lang.Float.compare(that.iconSizeDp, iconSizeDp) != 0) {
      holder.iconSizeDp = iconSizeDp
    }
  }

  /**
   * Drops the listener the view holds once it leaves this model.
   */
  override fun unbind(view: Any) {
    (view as ColorItemView).clickListener = null
  }

  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun id(id: Long): C_2 {
    super.id(id)
    return this
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ColorItemModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (color != other.color) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) {
      return false
    }
    return (clickListener == null) == (other.clickListener == null)
  }

  /**
   * Mixes the same fields as equals; a zero size adds 0 and the listener adds only 1 when
   * non-null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode() * 28629151
    result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
    result = result * 31 + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
    return result * 31 + (if (clickListener != null) 1 else 0)
  }

  override fun toString(): String {
    return ("IxveLioColorItemViewModel_{"
        + "color_String=" + color
        + ", itemSelected_Boolean=" + itemSelected
        + ", iconSizeDp_Float=" + iconSizeDp
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString())
  }
}
