/*
 * Calls a suspend callback once with the press scope and the pointer change's position, as a
 * two-state coroutine. Label 0 reads the position and calls the block. Label 1 handles the resume
 * after the block has suspended and only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambda

import geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import pointer.PointerChange

internal class MutateScrollJob(
    private val scrollPriorityBlock: Function3<PressScope, Offset, Continuation<Unit>, Any?>,
    private val mutateBlock: PressScope,
    private val scrollState: PointerChange,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    /**
     * The scope passed to create is dropped, since invokeSuspend never reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MutateScrollJob(
            scrollPriorityBlock,
            mutateBlock,
            scrollState,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(
        scope: CoroutineScope, continuation: Continuation<Unit>
    ): Any? {
        return (create(scope, continuation) as MutateScrollJob)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The position is read when the coroutine first runs, not when it is created.
                val position = Offset(scrollState.position)
                // The label is set before the call, so a resume finishes in branch 1 and does not
                // invoke the block again.
                label = 1
                if (scrollPriorityBlock.invoke(mutateBlock, position, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
