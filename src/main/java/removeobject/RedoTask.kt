package removeobject

import app.removeobj.ui.RemoveObjectViewModel
import app.removeobj.ui.navigateBackSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Applies again the newest undone erase of the remove-object screen (the view model's navigateBackSuspend). */
class RedoTask(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateBackSuspend()
    }
}
