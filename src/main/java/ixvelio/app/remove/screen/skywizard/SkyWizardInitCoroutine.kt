/*
 * Keeps isPro in the sky wizard's UI state equal to the latest value of the combined counter
 * preference flow, skipping repeated values, and suspends while collecting.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import app.preferences.AppPreferences

internal suspend fun SkyWizardViewModel.skyWizardInitCoroutine() {
    AppPreferences.combinedCounterFlow()
        .distinctUntilChanged()
        .collectLatest { counter ->
            _uiState.update { it.copy(isPro = counter) }
        }
}
