package minebex.border2

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import minebex.MineBexMenuListener
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

class BorderSliderListener(val view: BorderMenuView, val mode: Int) : Slider.OnChangeListener {


    /**
     * Mode 0 drives the border size, and any other mode drives the corner radius. The slider value
     * is passed through unchanged. Nothing happens while the menu has no listener. A listener that
     * is not a MineBexMenuListener throws ClassCastException.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when(mode) {
            0 -> {
                val listener = view.listener
                if (listener != null) {
                    val binding = (listener as MineBexMenuListener).activity.binding
                    (binding.canvasView as MineBexCanvasView).setBorderSize(value)
                }
            }
            else -> {
                val listener = view.listener
                if (listener != null) {
                    val binding = (listener as MineBexMenuListener).activity.binding
                    (binding.canvasView as MineBexCanvasView).setCornerRadius(value)
                }
            }
        }
    }

}
