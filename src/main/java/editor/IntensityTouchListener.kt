package editor

import app.editor.SliderChangeListener
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The main editor's filter intensity slider touch listener: drags start and end through the shared
 * slider touch listener of the same kind (kind 0: the main editor's filter intensity).
 */
class IntensityTouchListener(activity: MainEditorActivity, kind: Int) : Slider.OnSliderTouchListener {
    private val listener = SliderChangeListener(activity, kind)

    override fun onStartTrackingTouch(slider: Slider) = listener.onStartTrackingTouch(slider)

    override fun onStopTrackingTouch(slider: Slider) = listener.onStopTrackingTouch(slider)
}
