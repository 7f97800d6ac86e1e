package ixvelio.app.remove.screen.skywizard

import dispatchers.MainDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Runs [runSkyGeneration] on [Dispatchers.IO], then updates
 * [SkyWizardUiState.editBitmap] with the result.
 *
 * On failure, sets [SkyWizardUiState.hasError] and auto-dismisses after 1.5 seconds.
 */
internal suspend fun CoroutineScope.generateSkyImage(viewModel: SkyWizardViewModel) {
    // runCatching also catches CancellationException; the failure branch rethrows it.
    val result = runCatching {
        withContext(Dispatchers.IO) {
            runSkyGeneration(viewModel)
        }
    }
    // The state update runs back on the caller's context once the IO work has finished.
    result.onSuccess { bitmap ->
        viewModel.uiState.update { prev ->
            prev.copy(editBitmap = bitmap)
        }
    }
    result.onFailure { error ->
        if (error is CancellationException) throw error
        viewModel.uiState.update { prev -> prev.copy(hasError = true) }
        viewModel.dismissAfterDelay(delayMillis = 1500, dispatcher = MainDispatcher)
    }
}
