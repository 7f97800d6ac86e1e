/*
 * Runs one gesture-handling coroutine. On its first run it builds an InnerCollectJob from its own
 * scope, the collect function, the onCollect callback and the press scope. It then passes that job
 * to repeatGestures on the pointer scope and finishes when that call returns. Label 0 is the
 * start, and label 1 is the resume after repeatGestures suspends, where only a failure is
 * rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambda

import geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import pointer.PointerScope

internal class FlowCollectJob(
    private val stateOwner: PointerScope,
    private val collectFunction: Function3<PressScope, Offset, Continuation<Unit>, Any?>,
    private val onCollect: (Offset) -> Unit,
    private val source: PressScope,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * Set only by create; it carries the CoroutineScope that branch 0 reads.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = FlowCollectJob(
            stateOwner,
            collectFunction,
            onCollect,
            source,
            completion as Continuation<Any?>,
        )
        job.value = value
        return job
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as FlowCollectJob)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val coroutineScope = value as CoroutineScope
                // Built on each run, so the job captures this run's scope.
                val job = InnerCollectJob(
                    coroutineScope,
                    collectFunction,
                    onCollect,
                    source,
                    null
                )
                // The label is set before the call, so a resume lands in branch 1 instead of
                // starting repeatGestures a second time.
                label = 1
                if (repeatGestures(stateOwner, job, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
