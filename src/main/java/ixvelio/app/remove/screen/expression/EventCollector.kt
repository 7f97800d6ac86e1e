/*
 * Passes view-model UI events to SplashNavigateState, cancelling unfinished handling when a newer
 * event arrives.
 */
package ixvelio.app.remove.screen.expression

import kotlinx.coroutines.flow.collectLatest

internal class EventCollector(private val activity: AiExpressionActivity) {
    suspend fun collect() = activity.viewModel2.uiEvent.collectLatest(SplashNavigateState(activity)::emit)
}
