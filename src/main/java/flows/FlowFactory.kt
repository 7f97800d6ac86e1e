package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' state flow builder as the insert-layer pickers call it. */
object FlowFactory {
    /** A state holding [value] (MutableStateFlow(value)). */
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = MutableStateImpl(MutableStateFlow(value))
}
