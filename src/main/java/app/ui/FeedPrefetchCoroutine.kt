/*
 * Suspend lambda of two arguments that calls repository.load once per started instance. label
 * tracks progress: 0 starts the call, 1 finishes after a resume, and both paths end by returning
 * Unit unless load suspends first.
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

class FeedPrefetchCoroutine(
    val repository: PhotoRepository,
    completion: Continuation2
) : SuspendLambdaBase(2, completion), BrushSizeCallback {

    var label = 0

    /**
     * The value argument is ignored; each call yields a new instance with label 0 that shares only
     * the repository.
     */
    override fun create(value: Any?, completion: Continuation2) =
        FeedPrefetchCoroutine(repository, completion)

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScopeHolder, p2 as Continuation2) as FeedPrefetchCoroutine)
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
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
