package restore

import kotlinx.coroutines.flow.collectLatest

/** Collects the fragment's UI state and passes each model to its updateUi. */
class FragmentUiCollector(private val fragment: RestorationFragment) {

    suspend fun collect() {
        val state = fragment.viewModel.uiState
        // A newer model cancels the previous update if it is still suspended.
        state.collectLatest { ui -> fragment.updateUi(ui) }
    }
}
