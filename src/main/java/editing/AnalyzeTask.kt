package editing

import app.editor.EditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Has the assistant analyse the editor's current image and suggest tool groups for it. */
class AnalyzeTask(
    private val viewModel: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyzeImage()
    }
}
