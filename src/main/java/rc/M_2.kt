package rc

import kotlin.coroutines.Continuation

/**
 * The body of mapLatest (FlowKt's mapLatest lambda) under its shrunk name: [transform] maps each
 * value; [o0_2.x] runs it over a flow, cancelling the previous value's transform when a new value
 * comes. [completion] is the compiled lambda's continuation slot (null when built).
 */
class M_2<T, R>(
    @JvmField val transform: suspend (T) -> R,
    @Suppress("unused") private val completion: Continuation<*>?,
)
