package app.removeobj.ui

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs [block] when invoked (the lifecycle collector's body). */
class LambdaLauncher(private val block: suspend () -> Unit) {
    suspend operator fun invoke() = block()
}

/** Starts the screen's four collectors ([ObserveStateCoroutine]) in the given scope. */
class ObserverLauncher(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
            ObserveStateCoroutine(activity, null).invoke(scope, continuation)
        }
}

/** Collects the ui state into the views ([SecondStateObserver]). */
class UiStateCollector(private val activity: RemoveObjectActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SecondStateObserver(activity).invoke()
}

/** Collects the action state: progress, results, errors ([ScreenStateObserver]). */
class ProcessingCollector(private val activity: RemoveObjectActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ScreenStateObserver(activity).invoke()
}

/** Collects each new preview onto the pad ([ThirdStateObserver]). */
class MessageCollector(private val activity: RemoveObjectActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThirdStateObserver(activity).invoke()
}

/** Collects the removed mask ids ([FourthStateObserver]). */
class EventCollector(private val activity: RemoveObjectActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FourthStateObserver(activity).invoke()
}

/** Renders each ui state into the views ([RenderUiStateCoroutine]). */
class StateRenderer(private val activity: RemoveObjectActivity) : suspend (RemoveObjectUiState) -> Unit {
    override suspend fun invoke(state: RemoveObjectUiState) {
        suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
            RenderUiStateCoroutine(activity, null).invoke(state, continuation)
        }
    }
}
