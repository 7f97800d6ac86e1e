package adapters

import app.editor.SliderChangeListener
import com.google.android.material.slider.BaseOnSliderTouchListener
import ixvelio.app.remove.melvovan.customview.slider.BaseSlider

/**
 * The shared slider touch listener in the form the app's SnapSlider takes: its listener type is
 * BaseSlider-typed, so touch start and release are handed on to the shared listener's kind here.
 */
class SnapSliderTouchListenerAdapter(private val listener: SliderChangeListener) :
    BaseOnSliderTouchListener<BaseSlider> {

    constructor(target: Any, kind: Int) : this(SliderChangeListener(target, kind))

    override fun onStartTrackingTouch(slider: BaseSlider) = listener.onStartTrackingTouch(slider)

    override fun onStopTrackingTouch(slider: BaseSlider) = listener.onStopTrackingTouch(slider)
}
