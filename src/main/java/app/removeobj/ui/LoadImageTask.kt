package app.removeobj.ui

import app.billing.saveLargeTempImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the picked image as the large temp image and loads it into the screen's preview ([loadEditorImageSuspend]). */
class LoadImageTask(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadEditorImageSuspend(scope)
        // The picture at its own size, which the export lays the erased areas on.
        withContext(Dispatchers.IO) { runCatching { saveLargeTempImage(viewModel.getInputUri()) } }
    }
}
