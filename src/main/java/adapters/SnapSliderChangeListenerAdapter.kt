package adapters

import app.editor.SliderChangeListener2
import com.google.android.material.slider.BaseOnChangeListener
import ixvelio.app.remove.melvovan.customview.slider.BaseSlider

/**
 * The shared slider value listener in the form the app's SnapSlider takes: its listener type is
 * BaseSlider-typed, so each value change is handed on to the shared listener's mode here.
 */
class SnapSliderChangeListenerAdapter(private val listener: SliderChangeListener2) :
    BaseOnChangeListener<BaseSlider> {

    constructor(target: Any?, mode: Int) : this(SliderChangeListener2(target, mode))

    override fun onValueChange(slider: BaseSlider, value: Float, fromUser: Boolean) =
        listener.onValueChange(slider, value, fromUser)
}
