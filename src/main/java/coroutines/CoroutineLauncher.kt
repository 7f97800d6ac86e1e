package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' launch in its compiled form: [mask] bit 1 means no context was given and
 * bit 2 no start mode.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /**
     * The same launch for a decompiled suspend lambda: a [SuspendLambdaBase] frame that is also
     * the lambda's (receiver, completion) function, run with the scope as its receiver.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: SuspendLambdaBase,
        mask: Int,
    ): Job = launch(scope, context, start, { runFrame(block, this) }, mask)

    /**
     * The same launch for a decompiled Java suspend lambda (a [suspending.SuspendLambdaBase] frame,
     * Kotlin's SuspendLambda, that is also the lambda's (receiver, completion) function). Kotlin
     * callers only: Java callers of such a frame keep the function-type overload.
     */
    @JvmSynthetic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspending.SuspendLambdaBase,
        mask: Int,
    ): Job = launch(scope, context, start, { runFrame(block, this) }, mask)

    private suspend fun runFrame(block: Any, receiver: Any?): Unit =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { completion ->
            @Suppress("UNCHECKED_CAST")
            val result = (block as (Any?, Any?) -> Any?).invoke(receiver, completion)
            if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) result else Unit
        }

    /** `scope.launch(block = block)`: default context and start mode. */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
