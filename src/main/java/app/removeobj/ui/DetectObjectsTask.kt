package app.removeobj.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The object scan auto AI starts, as its view model launches it ([removeObjectSuspend]); [startTime] (ms) times it. */
class DetectObjectsTask(
    private val viewModel: RemoveObjectViewModel,
    private val startTime: Double,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeObjectSuspend(startTime)
    }
}
