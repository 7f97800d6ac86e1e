/*
 * Routes slider changes to one of two preview filters: kind 0 drives the filter in
 * intensityHolder, and any other kind drives the filter in strengthHolder. Each change scales the
 * value, stores it on the filter, passes it to applyStrength with the filter's strength uniform,
 * then asks the preview image to render again.
 */
package galtavik.ui

import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity

class GaltaVikSliderListener(val activity: GaltaVikActivity, val sliderKind: Int) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, newValue: Float, fromUser: Boolean) {
        // fromUser is not checked, so changes set from code update the filters too.
        when (sliderKind) {
            0 -> updateAcneStrength(activity, newValue)
            else -> updateSecondaryEditorFilterState(activity, newValue)
        }
    }

    private fun updateSecondaryEditorFilterState(activity: GaltaVikActivity, newValue: Float) {
        // Slider runs from 0 to 100, the filter takes 0 to 1
        val value = (newValue / 100.0f)
        // The filter object is changed in place, and the holder keeps the same instance.
        val existingFilter = activity.strengthHolder.value
        existingFilter.strength = value
        existingFilter.applyStrength(value, existingFilter.strengthUniform)

        activity.binding.previewImage.requestRender()
    }

    private fun updateAcneStrength(activity: GaltaVikActivity, newValue: Float) {
        // Slider runs from 0 to 100, the filter takes 0 to 1
        val value = (newValue / 100.0f)
        val existingFilter = activity.intensityHolder.value
        existingFilter.strength = value
        existingFilter.applyStrength(value, existingFilter.strengthUniform)

        activity.binding.previewImage.requestRender()
    }
}
