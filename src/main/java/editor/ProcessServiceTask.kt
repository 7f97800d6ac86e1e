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
        val result = viewModel.processImage(service, viewModel.uiState.value.uri, null)
        if (result != null) {
            viewModel.navigateTo(uri = result, service = service, hasEditApplied = true)
        }
    }
}
