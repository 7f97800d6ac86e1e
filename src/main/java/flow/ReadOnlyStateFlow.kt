package flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow (kotlinx.coroutines' asStateFlow); [flow] is the source. */
class ReadOnlyStateFlow<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow
