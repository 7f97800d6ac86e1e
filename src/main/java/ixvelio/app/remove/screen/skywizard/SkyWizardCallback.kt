/*
 * Single-argument callback used by the sky image load. Kind 0 expects a Drawable and saves it
 * through SkyWizardImageSaver in the view model's scope. Any other kind expects a Boolean loading
 * flag. A value of the wrong type throws ClassCastException at the cast.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SkyWizardCallback(
    private val activity: SkyWizardActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val drawable = value as Drawable
                val viewModel = activity.viewModel2
                // The launch returns at once, so the caller is never held up by the save.
                viewModel.viewModelScope.launch {
                    SkyWizardImageSaver(
                        viewModel,
                        drawable
                    ).invoke()
                }
            }
            else -> {
                val loading = value as Boolean
                // update runs on a MutableStateFlow, so collectors of skyImageLoading see the new
                // flag.
                activity.viewModel2.skyImageLoading.update { loading }
            }
        }
    }
}
