/*
 * Renders each view-model UI state through UiStateHandler; collectLatest drops an unfinished
 * render when a newer state arrives.
 */
package ixvelio.app.remove.screen.expression

import kotlinx.coroutines.flow.collectLatest

internal class UiStateCollector(private val activity: AiExpressionActivity) {
    suspend fun collect() {
        activity.viewModel2.uiState.collectLatest(UiStateHandler(activity)::emit)
    }
}
