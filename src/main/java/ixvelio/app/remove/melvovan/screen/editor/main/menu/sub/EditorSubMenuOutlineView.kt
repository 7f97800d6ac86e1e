/*
 * Hosts the outline submenu: it inflates its layout, wires a color list and size and blur sliders
 * to handler objects, and keeps the outline being edited for one layer item. setItem must run
 * first. If f_2.d0 is false for the item's outline, setItem shows that outline without reporting
 * it. Otherwise it builds a default outline, shows it and passes it to updateOutline. Control
 * changes come back through readOutlineFromControls, which builds an outline from baseOutline and
 * the controls, and through updateOutline, which stores it and passes it with inputItem to
 * callback only when it changed.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import bindings.OutlineMenuBinding
import callbacks.BrushSizeCallback
import callbacks.ValueCallback2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.facebook.appevents.o_2
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import delegates.LazyFactory
import edits.copy
import holders.LazyValue
import app.editor.listeners2.LayerMenuItem
import kotlin.math.min
import submenu.ColorPickerHandler
import submenu.OutlineCallback
import submenu.OutlineSliderListener
import menuheader.MenuHeaderBinding
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import util.clampFloat
import util.formatHexColor

class EditorSubMenuOutlineView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    /**
     * Created on first access through colorEpoxyController; the init block reads it, so the
     * controller exists once the view is built.
     */
    private val colorControllerLazy: LazyValue = LazyFactory.create { ColorEpoxyController() }
    private val colorEpoxyController: ColorEpoxyController
        get() = colorControllerLazy.value as ColorEpoxyController


    val binding: OutlineMenuBinding

    /**
     * lateinit: updateOutline reads it when callback is set and a change is reported, so setItem
     * must run before any control change reaches updateOutline or the read throws.
     */
    internal lateinit var inputItem: LayerMenuItem


    /**
     * The value updateOutline compares against; setItemNormal also sets it straight from the item.
     */
    internal var currentOutline: LayerOutline = LayerOutline.None

    /**
     * Template for readOutlineFromControls: its fields other than size, blur and color carry over,
     * and its color is used when no color is selected.
     */
    internal var baseOutline: LayerOutline = LayerOutline.Default

    var callback: BrushSizeCallback? = null

    init {
        LayoutInflater.from(context).inflate(2131558580, this)

        // Mirrors a generated view binding: a missing child view is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup must find its view; a missing one throws before binding is assigned.
        val colorList = o_2.y(2131362983, this) as EpoxyRecyclerView? ?: throw missingView(2131362983)
        val scrollView = o_2.y(2131363014, this) as NestedScrollView? ?: throw missingView(2131363014)
        val blurSlider = o_2.y(2131363095, this) as Slider? ?: throw missingView(2131363095)
        val sizeSlider = o_2.y(2131363101, this) as Slider? ?: throw missingView(2131363101)
        val headerView = o_2.y<android.view.View>(2131363446, this) ?: throw missingView(2131363446)
        val header = MenuHeaderBinding.bind(headerView)
        binding = OutlineMenuBinding(this, colorList, scrollView, blurSlider, sizeSlider, header)

        (header.title as TextView).text = context.getString(2132017633)
        colorList.setItemSpacingDp(8)
        colorList.setController(colorEpoxyController)
        // The same handler classes serve the shadow menu, where ColorPickerHandler gets 1 instead
        // of 0; here the size slider listener gets 0 and the blur one 1.
        colorEpoxyController.callbacks = ColorPickerHandler(this, 0)
        c_2.M(header.iconButton as ImageView, OutlineCallback(this, 0))
        sizeSlider.addOnChangeListener(OutlineSliderListener(this, 0)::onValueChange)
        blurSlider.addOnChangeListener(OutlineSliderListener(this, 1)::onValueChange)
        c_2.M(header.enableSwitch as SwitchMaterial, OutlineCallback(this, 1))
    }

    private fun setDefaultItemIfInputNone(item: LayerMenuItem) {
        val outline = if (item is EditorMenuTextItem) {
            // For text the default size is a third of the text size, truncated, capped at 8: text
            // size 18 gives 6, text size 30 gives 10, which is capped to 8.
            LayerOutline.Default.copy(
                size = min(8, item.textItem.textSize.toInt() / 3)
            )
        } else {
            LayerOutline.Default
        }

        // inputItem becomes a copy carrying the new outline, so the callback receives the item
        // with its default outline rather than the one passed in.
        val newItem = item.copy(
            outline = outline
        )

        inputItem = newItem

        // Controls are set first; updateOutline then records the outline and may report it.
        showOutline(outline)
        updateOutline(outline)
    }

    private fun setItemNormal(item: LayerMenuItem) {
        inputItem = item
        // The item's own outline becomes currentOutline directly, so nothing is sent to callback.
        currentOutline = item.outline
        showOutline(currentOutline)
    }

    /**
     * Forces the switch on, then truncates slider values to Int (12.7 gives 12). A selected hex
     * string goes through Color.parseColor, which throws IllegalArgumentException if it cannot
     * parse it.
     */
    fun readOutlineFromControls() {
        (binding.header.enableSwitch as SwitchMaterial).isChecked = true

        val color = colorEpoxyController.selectedItem?.let {
            Color.parseColor(it)
        } ?: baseOutline.color
        val size = binding.sizeSlider.value.toInt()
        val blur = binding.blurSlider.value.toInt()
        val outline = baseOutline.copy(size = size, blur = blur, color = color)

        updateOutline(outline)
    }

    fun setItem(menuItem: LayerMenuItem) {
        if (!f_2.d0(menuItem.outline)) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

    // Reports a change unless the outline stays the same or stays "none"
    fun updateOutline(outline: LayerOutline) {
        // isChanged is false only when f_2.d0 is true for both the stored and the new outline.
        val isChanged = f_2.d0(currentOutline).not() || f_2.d0(outline).not()

        // currentOutline is replaced even when nothing is reported.
        val shouldUpdate = currentOutline != outline && isChanged
        currentOutline = outline
        if (shouldUpdate) {
            callback?.invoke(inputItem, outline)
        }
    }

    fun showOutline(outline: LayerOutline) {
        (binding.header.enableSwitch as SwitchMaterial).isChecked = f_2.d0(outline).not()

        // Values are clamped to 0..100 before setValue, so a blur of 140 shows as 100.
        binding.blurSlider.setValue(outline.blur.clampFloat(0f, 100f))
        binding.sizeSlider.setValue(outline.size.clampFloat(0f, 100f))

        // When f_2.d0 is true for the outline, the previous color selection stays as it was.
        if (f_2.d0(outline).not()) {
            colorEpoxyController.selectedItem = outline.color.formatHexColor()
        }
    }

    fun setDoneClickListener(listener: ValueCallback2) {
        // The listener receives this view.
        c_2.M(binding.header.doneButton as TextView) {
            listener.invoke(this)
        }
    }

    companion object {
        @JvmStatic
        fun colorControllerOf(view: EditorSubMenuOutlineView) = view.colorEpoxyController
    }
}
