/*
 * Inflates the border menu into itself, binds it, and hooks its border-size and corner-radius
 * sliders to shared change and touch listener classes; setBorderSize and setCornerRadius push
 * outside values back into the sliders.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.border

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bordermenu.BorderMenuCallbacks
import bordermenu.SliderChangeListener
import bordermenu.SliderTouchListener
import databinding.BorderMenuBinding
import ixvelio.app.remove.R

class BorderMenuView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.border_menu, this)
    }

    /**
     * Initializers run in declaration order, so the layout is already inflated when bind looks up
     * the child views.
     */
    private val binding: BorderMenuBinding = BorderMenuBinding.bind(this)

    var callbacks: BorderMenuCallbacks? = null

    init {

        // Index 0 marks the border-size slider and 1 the corner-radius slider for both listeners.
        binding.borderSizeSlider.addOnChangeListener(SliderChangeListener(this, 0))
        binding.borderSizeSlider.addOnSliderTouchListener(SliderTouchListener(this, 0))

        binding.cornerRadiusSlider.addOnChangeListener(SliderChangeListener(this, 1))
        binding.cornerRadiusSlider.addOnSliderTouchListener(SliderTouchListener(this, 1))
    }

    fun setBorderSize(size: Float) {
        binding.borderSizeSlider.value = size
    }

    fun setCornerRadius(radius: Float) {
        binding.cornerRadiusSlider.value = radius
    }
}
