/*
 * Drives repository.load through a two-state suspend lambda. invoke makes a fresh
 * FeedSyncCoroutine on the same repository and starts it with Unit. invokeSuspend either hands
 * back COROUTINE_SUSPENDED or returns Unit.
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

class FeedSyncCoroutine(
    val repository: PhotoRepository,
    completion: Continuation2
) : SuspendLambdaBase(2, completion), BrushSizeCallback {

    var label = 0

    override fun create(value: Any?, completion: Continuation2) =
        FeedSyncCoroutine(repository, completion)

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScopeHolder, p2 as Continuation2) as FeedSyncCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                label = 1
                // If load finishes without suspending, control falls out of the when and Unit is
                // returned at once, with label already set to 1.
                if (repository.load(this) === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
