/*
 * Runs repository.load as a two-argument suspend lambda. invoke builds a fresh FeedLoadCoroutine
 * on the same repository and starts it with Unit. invokeSuspend is a two-state machine keyed by
 * label: it returns COROUTINE_SUSPENDED while load is pending and Unit once load finishes.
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

class FeedLoadCoroutine(
    val repository: PhotoRepository,
    completion: Continuation2
) : SuspendLambdaBase(2, completion), BrushSizeCallback {

    var label = 0

    override fun create(value: Any?, completion: Continuation2) =
        FeedLoadCoroutine(repository, completion)

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScopeHolder, p2 as Continuation2) as FeedLoadCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // label is set to 1 before load is called, so a later resume lands in branch 1
                // rather than calling load again.
                label = 1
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
