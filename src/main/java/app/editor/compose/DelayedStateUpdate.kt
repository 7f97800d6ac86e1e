/*
 * Waits the given number of milliseconds, then sets goNext to true in the view model's state.
 */
package app.editor.compose

import kotlinx.coroutines.flow.update

suspend fun delayedStateUpdate(
    delay: Long,
    viewModel: OnboardSurveyViewModel
) {
    kotlinx.coroutines.delay(delay)
    viewModel.state.update { it.copy(goNext = true) }
}
