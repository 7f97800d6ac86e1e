package restore

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.restore.RestorationActivity

/** Collects the activity's UI state and passes each model to its updateUi. */
class RestoreUiCollector(private val activity: RestorationActivity) {

    suspend fun collect() {
        val state = activity.viewModel.uiState
        // With collectLatest, a newer model cancels an earlier updateUi that is still suspended.
        state.collectLatest { ui -> activity.updateUi(ui) }
    }
}
