package bordermenu

import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import kotlinx.coroutines.flow.update
import minebex.MineBexMenuListener

/**
 * Touch listener of the border menu sliders. While dragging, the canvas follows the slider alone;
 * on release the value is stored in the collage state (mode 0 the border width, any other mode
 * the corner radius) and recorded in the undo history.
 */
class SliderTouchListener(private val view: BorderMenuView, private val mode: Int) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        // Nothing is stored while the menu has no screen listener.
        val listener = view.callbacks as? MineBexMenuListener ?: return
        val viewModel = listener.activity.viewModel
        val value = slider.value
        viewModel.uiState.update {
            if (mode == 0) it.copy(borderWidth = value) else it.copy(cornerRadius = value)
        }
        viewModel.refreshTemplateState()
    }
}
