package app.removeobj.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the picked image into the remove-object screen's preview ([loadEditorImageSuspend]). */
class LoadImageTask(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadEditorImageSuspend(scope)
    }
}
