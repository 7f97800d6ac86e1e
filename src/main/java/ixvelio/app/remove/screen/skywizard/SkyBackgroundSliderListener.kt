/*
 * Slider change listener shared by two sliders. Kind 0 writes skyAlpha and any other kind writes
 * averageColorAlpha into the view model's uiState. fromUser is ignored, and a write is skipped
 * when the value already equals skyOpacity or filterIntensity.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.update

class SkyBackgroundSliderListener(
    private val activity: SkyWizardActivity,
    private val kind: Int,
) : com.google.android.material.slider.a_2 {

    override fun a(slider: Any, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val uiState = activity.viewModel2.uiState
                // Skipping equal values means echoing the current state back into the slider
                // writes nothing.
                if (value != uiState.value.skyOpacity) {
                    uiState.update { it.copy(skyAlpha = value) }
                }
            }
            else -> {
                val uiState = activity.viewModel2.uiState
                if (value != uiState.value.filterIntensity) {
                    uiState.update { it.copy(averageColorAlpha = value) }
                }
            }
        }
    }
}
