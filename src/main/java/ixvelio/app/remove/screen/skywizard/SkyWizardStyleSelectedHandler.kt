/*
 * Starts a SkyBackgroundScrollTask in the activity's lifecycleScope for each selected style. The
 * launch returns at once, so a newer event does not cancel an earlier scroll.
 */
package ixvelio.app.remove.screen.skywizard

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.PhotoBackground

class SkyWizardStyleSelectedHandler(
    private val activity: SkyWizardActivity,
) {

    operator fun invoke(selectedStyle: PhotoBackground) {
        activity.lifecycleScope.launch {
            SkyBackgroundScrollTask(activity, selectedStyle).invoke()
        }
    }
}
