/*
 * Wraps a single repository.load call in a label-driven state machine. invoke creates a new
 * FeedRefreshCoroutine for the given continuation and runs invokeSuspend with Unit;
 * COROUTINE_SUSPENDED from load is passed straight back to the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import callbacks.BrushSizeCallback
import continuation.Continuation2
import intrinsics.CoroutineSingletons
import app.viewmodel.factories.PhotoRepository
import results.CoroutineUtils
import scope.CoroutineScopeHolder
import suspendlambda.SuspendLambdaBase

class FeedRefreshCoroutine(
    val repository: PhotoRepository,
    completion: Continuation2
) : SuspendLambdaBase(2, completion), BrushSizeCallback {

    var label = 0

    override fun create(value: Any?, completion: Continuation2) =
        FeedRefreshCoroutine(repository, completion)

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScopeHolder, p2 as Continuation2) as FeedRefreshCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                label = 1
                if (repository.load(this) === suspended) {
                    return suspended
                }
            }
            // On a resume after load suspended, the result goes to CoroutineUtils.throwOnFailure
            // and Unit is returned; any label other than 0 or 1 throws IllegalStateException.
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
