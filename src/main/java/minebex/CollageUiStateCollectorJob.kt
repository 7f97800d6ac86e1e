/*
 * Sends every uiState value to activity.updateUi, and collectLatest drops an unfinished update
 * when a newer state comes.
 */
package minebex

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal suspend fun collectCollageUiState(activity: MineBexActivity) {
    activity.viewModel.uiState.asStateFlow().collectLatest(activity::updateUi)
}
