package app.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Keeps the services sheet's list in step with the home's tools as they load: the extra tools
 * first, then the main tools, the order the home lists them in its tools sheet.
 */
class PickerUiState(
    private val viewModel: OnboardingViewModel,
) {

    suspend fun run() {
        viewModel.uiState.collectLatest { state ->
            viewModel.servicesState.update { it.copy(services = state.moreFeatures + state.features) }
        }
    }
}
