/*
 * Renders every uiState emission with a fresh SkyWizardStateRenderer; the StateFlow never
 * completes, so this suspends until cancelled.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

class SkyWizardRenderLauncher(
    private val activity: SkyWizardActivity,
) {

    suspend operator fun invoke() {
        activity.viewModel2.uiState.collectLatest { SkyWizardStateRenderer(activity)(it) }
    }
}
