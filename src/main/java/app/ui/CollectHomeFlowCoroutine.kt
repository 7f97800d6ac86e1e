package app.ui

import app.preferences.AppPreferences
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * Keeps the home's premium flag up to date for as long as the home lives: premium hides the
 * limited deal's badge and the bottom notice.
 */
class CollectHomeFlowCoroutine(
    private val viewModel: OnboardingViewModel,
) {

    suspend fun run() {
        AppPreferences.isPremiumFlow().distinctUntilChanged().collect { isPremium ->
            viewModel.uiState.update { it.copy(isPremium = isPremium) }
        }
    }
}
