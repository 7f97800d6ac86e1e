/*
 * Sends each undoRedoFlags value to activity.updateUndoRedo, and collectLatest drops an unfinished
 * update when newer flags arrive.
 */
package minebex

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal suspend fun collectUndoRedoState(activity: MineBexActivity) {
    activity.viewModel.undoRedoFlags.asStateFlow().collectLatest(activity::updateUndoRedo)
}
