package editor

import app.editor.SliderChangeListener2
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The main editor's filter intensity slider value listener: each value goes to the shared slider
 * value listener of the same kind (kind 0: the main editor's filter intensity).
 */
class IntensityChangeListener(activity: MainEditorActivity, kind: Int) : Slider.OnChangeListener {
    private val listener = SliderChangeListener2(activity, kind)

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) =
        listener.onValueChange(slider, value, fromUser)
}
