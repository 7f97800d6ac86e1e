/*
 * Renders each uiState from the view model with StateRenderer. collectLatest cancels an unfinished
 * render when a newer state arrives.
 */
package app.removeobj.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class SecondStateObserver(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.uiState.collectLatest(StateRenderer(activity))
    }
}
