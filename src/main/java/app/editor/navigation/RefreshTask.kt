package app.editor.navigation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One run of [controller]'s refresh, launched in the controller's scope. */
class RefreshTask(private val controller: RefreshController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.refresh()
    }
}
