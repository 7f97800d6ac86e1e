/*
 * Runs EraseResultViewModel.showSavedMessage as a coroutine state machine: invoke builds a fresh
 * instance through create and runs invokeSuspend, where label 0 starts the call and label 1
 * handles the resume after it suspends.
 */
package app.velvavel.ui

import coroutines.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import results.CoroutineUtils

/**
 * The suspend block the super-erase result screen launches once the media permission is granted:
 * one [EraseResultViewModel.showSavedMessage] call, then done.
 */
class ShowSavedMessageContinuation(
    val viewModel: EraseResultViewModel,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The step to run on the next invokeSuspend: 0 before the call, 1 after it; any other value
     * throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ShowSavedMessageContinuation(viewModel, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<Any?>) as ShowSavedMessageContinuation).invokeSuspend(Unit)

    /** Passes COROUTINE_SUSPENDED up while the message is shown, else returns Unit. */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // Set before the call starts, so a resume after suspension goes to branch 1
                // instead of showing the message again.
                label = 1
                val step: suspend () -> Unit = { viewModel.showSavedMessage() }
                // This object is the call's continuation, so finishing the message resumes
                // invokeSuspend.
                if (step.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
