/*
 * Handles each selectedStyleEvents value with a new SkyWizardStyleSelectedHandler, through
 * collectLatest.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

class SkyWizardStyleLauncher(
    private val activity: SkyWizardActivity,
) {

    suspend operator fun invoke() {
        activity.viewModel2.selectedStyleEvents.collectLatest { SkyWizardStyleSelectedHandler(activity)(it) }
    }
}
