package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** kotlinx.coroutines' flow builders and terminal operators as the view models call them. */
object FlowFactory {
    /** A state holding [value]. */
    @JvmStatic
    fun <T> createState(value: T): MutableState<T> = MutableStateImpl(MutableStateFlow(value))

    /** Same as [createState]. */
    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableState<T> = createState(value)

    /** [flow] shared as a state in [scope], started by [started], holding [initial] until it emits. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): ReadOnlyStateFlow<T> =
        ReadOnlyStateFlow(flow.stateIn(scope, started, initial))

    /** Hands every value of [flow] to [collector]. */
    @JvmStatic
    suspend fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    /** Waits for the first value of [flow] that satisfies [predicate]. */
    @JvmStatic
    suspend fun <T> awaitMatch(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}
