/*
 * Runs SkyWizardLoadingUpdater for each skyImageLoading value; collectLatest cancels an unfinished
 * update when a newer value arrives.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

class SkyWizardLoadingLauncher(
    private val activity: SkyWizardActivity,
) {

    suspend operator fun invoke() {
        activity.viewModel2.skyImageLoading.collectLatest { SkyWizardLoadingUpdater(activity)(it) }
    }
}
