/*
 * Wraps a delta callback as a ScrollTarget. Raw deltas go straight to onDelta, and scroll() runs
 * the caller's block through ScrollJob, which receives this state and the requested priority.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import foundation.MutatePriority
import foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

class DefaultScrollableState(private val onDelta: (Float) -> Float) : ScrollTarget {
    private val scrollScope: DefaultScrollScope = DefaultScrollScope(this)
    private val scrollMutex: MutatorMutex = MutatorMutex()
    private val scrollInProgress: MutableState<Boolean> = mutableStateOf(false)
    private val canScrollForward: MutableState<Boolean> = mutableStateOf(false)
    private val canScrollBackward: MutableState<Boolean> = mutableStateOf(false)

    override fun isScrollInProgress(): Boolean {
        return scrollInProgress.value
    }

    override fun dispatchRawDelta(delta: Float): Float {
        // Returns onDelta's result unchanged; nothing here clamps the delta or records state.
        return onDelta(delta)
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: Function2<Any?, Continuation<Unit>, Any?>
    ) {
        // coroutineScope suspends until ScrollJob and any coroutines it starts have finished, so
        // scroll returns only after the whole block completes.
        coroutineScope(ScrollJob(this, scrollPriority, block, null))
    }
}
