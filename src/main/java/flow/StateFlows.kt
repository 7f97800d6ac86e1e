package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** State-flow factories. */
object StateFlows {
    /** A new MutableStateFlow holding [initial] (kotlinx.coroutines' `MutableStateFlow(value)`). */
    @JvmStatic
    fun mutable(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)
}
