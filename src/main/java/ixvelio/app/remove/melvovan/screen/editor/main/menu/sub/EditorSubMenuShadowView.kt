/*
 * Hosts the shadow submenu: four direction buttons, a color list and intensity, blur, distance and
 * direction sliders, each wired to ShadowCallback or ShadowSliderListener objects. setItem must
 * run first. A shadow that is not none is shown and stored without a report. A none shadow is
 * replaced by a default based on BelowRight, which setShadow shows and passes to applyShadow.
 * Slider and color changes come back through readShadowFromControls, which rebuilds the shadow
 * from baseShadow. applyShadow keeps currentShadow and sends it with inputItem to callback only on
 * a real change.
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
import bindings.ShadowMenuBinding
import callbacks.BrushSizeCallback
import callbacks.ValueCallback2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import delegates.LazyFactory
import edits.copy
import effects.isNone
import holders.LazyValue
import app.editor.listeners2.LayerMenuItem
import submenu.ColorPickerHandler
import submenu.ShadowCallback
import submenu.ShadowSliderListener
import menuheader.MenuHeaderBinding
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import util.clampFloat
import util.formatHexColor

class EditorSubMenuShadowView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    /**
     * Created on first access; the init block reads it, so it exists once the view is built.
     */
    private val colorControllerLazy: LazyValue = LazyFactory.create { ColorEpoxyController() }
    private val colorEpoxyController: ColorEpoxyController
        get() = colorControllerLazy.value as ColorEpoxyController


    val binding: ShadowMenuBinding

    /**
     * lateinit: applyShadow reads it when callback is set and a change is reported, so setItem
     * must run before any control change reaches applyShadow.
     */
    internal lateinit var inputItem: LayerMenuItem



    internal var currentShadow: LayerShadow = LayerShadow.None

    /**
     * Template for readShadowFromControls: its id and any fields not read from the controls carry
     * over, and its color is used when no color is selected.
     */
    internal var baseShadow: LayerShadow = LayerShadow.BelowRight

    var callback: BrushSizeCallback? = null

    init {
        LayoutInflater.from(context).inflate(2131558581, this)

        // Mirrors a generated view binding: a missing child view is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup must find its view; a missing one throws before binding is assigned.
        val belowButton = o_2.y(2131362354, this) as ImageView? ?: throw missingView(2131362354)
        val belowLeftButton = o_2.y(2131362355, this) as ImageView? ?: throw missingView(2131362355)
        val belowRightButton = o_2.y(2131362356, this) as ImageView? ?: throw missingView(2131362356)
        val rightButton = o_2.y(2131362357, this) as ImageView? ?: throw missingView(2131362357)
        val colorList = o_2.y(2131362983, this) as EpoxyRecyclerView? ?: throw missingView(2131362983)
        val scrollView = o_2.y(2131363014, this) as NestedScrollView? ?: throw missingView(2131363014)
        val blurSlider = o_2.y(2131363095, this) as Slider? ?: throw missingView(2131363095)
        val directionSlider = o_2.y(2131363096, this) as MiddleSlider? ?: throw missingView(2131363096)
        val distanceSlider = o_2.y(2131363097, this) as Slider? ?: throw missingView(2131363097)
        val intensitySlider = o_2.y(2131363099, this) as Slider? ?: throw missingView(2131363099)
        val headerView = o_2.y<android.view.View>(2131363446, this) ?: throw missingView(2131363446)
        val header = MenuHeaderBinding.bind(headerView)
        binding = ShadowMenuBinding(
            this, belowButton, belowLeftButton, belowRightButton, rightButton, colorList, scrollView,
            blurSlider, directionSlider, distanceSlider, intensitySlider, header
        )

        (header.title as TextView).text = context.getString(2132017634)
        colorList.setItemSpacingDp(8)
        colorList.setController(colorEpoxyController)
        colorEpoxyController.callbacks = ColorPickerHandler(this, 1)
        c_2.M(belowButton, ShadowCallback(this, 0))
        c_2.M(rightButton, ShadowCallback(this, 1))
        c_2.M(belowRightButton, ShadowCallback(this, 2))
        c_2.M(belowLeftButton, ShadowCallback(this, 3))
        c_2.M(header.iconButton as ImageView, ShadowCallback(this, 4))
        // Listener indices do not follow slider order: distance gets 0, direction 1, intensity 2,
        // blur 3.
        intensitySlider.addOnChangeListener(ShadowSliderListener(this, 2)::onValueChange)
        blurSlider.addOnChangeListener(ShadowSliderListener(this, 3)::onValueChange)
        distanceSlider.addOnChangeListener(ShadowSliderListener(this, 0)::onValueChange)
        directionSlider.addOnChangeListener(ShadowSliderListener(this, 1)::onValueChange)
        c_2.M(header.enableSwitch as SwitchMaterial, ShadowCallback(this, 5))
    }

    private fun setDefaultItemIfInputNone(item: LayerMenuItem) {
        val shadow = if (item is EditorMenuTextItem) {
            // Text items get a distance of 10; every other field stays as in BelowRight.
            LayerShadow.BelowRight.copy(
                distance = 10f,
            )
        } else {
            LayerShadow.BelowRight
        }
        // inputItem becomes a copy carrying the default, so the callback receives the item with
        // that shadow.
        val newItem = item.copy(
            shadow = shadow
        )
        inputItem = newItem
        // Goes through setShadow, so the default is both shown on the controls and passed to
        // applyShadow, which may report it.
        setShadow(newItem.shadow)
    }

    private fun setItemNormal(item: LayerMenuItem) {
        inputItem = item
        // Taken straight from the item, so nothing is sent to callback.
        currentShadow = item.shadow
        showShadow(item.shadow)
    }

    fun setShadow(shadow: LayerShadow) {
        // Controls are set first; applyShadow then stores the shadow and may report it.
        showShadow(shadow)
        applyShadow(shadow)
    }

    fun readShadowFromControls() {
        (binding.header.enableSwitch as SwitchMaterial).isChecked = true
        // Intensity and blur are truncated to Int, while distance and direction keep their Float
        // slider values.
        val intensity = binding.intensitySlider.value.toInt()
        val blur = binding.blurSlider.value.toInt()
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        val color = colorEpoxyController.selectedItem?.let {
            Color.parseColor(it)
        } ?: baseShadow.color
        val distance = binding.distanceSlider.value
        val direction = binding.directionSlider.value
        val shadow = baseShadow.copy(
            blur = blur,
            intensity = intensity,
            direction = direction,
            distance = distance,
            color = color
        )
        applyShadow(shadow)
    }

    // Reports a change unless the shadow stays the same or stays "none"
    fun applyShadow(shadow: LayerShadow) {
        // isChanged is false only when both the stored and the new shadow are none; a change also
        // needs the two to differ by equality.
        val isChanged = currentShadow.isNone().not() || shadow.isNone().not()
        val shouldUpdate = currentShadow != shadow && isChanged
        // currentShadow is replaced even when nothing is reported.
        currentShadow = shadow
        if (shouldUpdate) {
            callback?.invoke(inputItem, shadow)
        }
    }

    fun showShadow(shadow: LayerShadow) {
        (binding.header.enableSwitch as SwitchMaterial).isChecked = shadow.isNone().not()

        // A button is selected only when the shadow's id matches its preset, so an id matching
        // none of the four presets leaves all four unselected.
        binding.belowButton.setSelected(shadow.id == LayerShadow.Below.id)
        binding.rightButton.setSelected(shadow.id == LayerShadow.Right.id)
        binding.belowRightButton.setSelected(shadow.id == LayerShadow.BelowRight.id)
        binding.belowLeftButton.setSelected(shadow.id == LayerShadow.BelowLeft.id)

        // Blur and intensity are clamped to 0..100, so 140 shows as 100.
        binding.blurSlider.setValue(shadow.blur.clampFloat(0f, 100f))
        binding.intensitySlider.setValue(shadow.intensity.clampFloat(0f, 100f))
        // Distance and direction are truncated to Int before clamping: a distance of 12.8 shows as
        // 12. Direction uses -100..100, so -150 shows as -100.
        binding.distanceSlider.setValue(shadow.distance.toInt().clampFloat(0f, 100f))
        binding.directionSlider.setValue(shadow.direction.toInt().clampFloat(-100f, 100f))

        // A none shadow leaves the previous color selection as it was.
        if (shadow.isNone().not()) {
            colorEpoxyController.selectedItem = shadow.color.formatHexColor()
        }

    }

    fun setDoneClickListener(listener: ValueCallback2) {
        c_2.M(binding.header.doneButton as TextView) {
            // The listener receives this view.
            listener.invoke(this)
        }
    }

    fun setItem(menuItem: LayerMenuItem) {
        // A shadow that is not none is kept; a none shadow gets the default.
        if (menuItem.shadow.isNone().not()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }

    }

    companion object {
        @JvmStatic
        fun colorControllerOf(view: EditorSubMenuShadowView) = view.colorEpoxyController
    }
}
