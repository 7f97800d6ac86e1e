package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.CoroutineUtils

/**
 * The frame of a decompiled suspend lambda (Kotlin's SuspendLambda in its compiled form): [create]
 * binds a fresh frame to a completion, [invokeSuspend] runs the body's state machine, and
 * [resumeWith] resumes it and hands the final result on to the completion.
 */
abstract class SuspendLambdaBase(
    private val arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?>, java.io.Serializable {

    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion!!.context

    /** Runs the body from its current label; [result] is the value (or failure) it resumes with. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh frame of this lambda bound to [completion], with [value] as its receiver. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        // invokeSuspend takes the result unboxed: the value itself, or Kotlin's failure marker.
        val arg: Any? = result.exceptionOrNull()?.let { CoroutineUtils.failure(it) } ?: result.getOrNull()
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(arg)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at ${javaClass.name} (arity $arity)"
}
