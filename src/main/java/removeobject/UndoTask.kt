package removeobject

import app.removeobj.ui.RemoveObjectViewModel
import app.removeobj.ui.popAndReloadSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes back the newest erase of the remove-object screen (the view model's popAndReloadSuspend). */
class UndoTask(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.popAndReloadSuspend()
    }
}
