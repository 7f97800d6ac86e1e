package editor

import app.editor.EditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [service] on the editor's image; a result becomes the new image, counted as an applied edit. */
class ProcessServiceTask(
    private val viewModel: EditorViewModel,
    private val service: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A free user past the service's limit gets the daily limit popup instead.
        if (viewModel.isUsageLimitReached(service)) {
            viewModel.dailyLimitUsageEvent.emit(service)
            return
        }
        val result = viewModel.processImage(service, viewModel.uiState.value.uri, null)
        // Only a finished pick carries an image; a failed or unfinished one leaves the editor as it is.
        if (result is pickup.ProcessingResult) {
            viewModel.navigateTo(uri = result.resultUri, service = service, hasEditApplied = true)
        }
    }
}
