package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow (kotlinx.coroutines' MutableStateFlow), as the insert-layer pickers hold it. */
interface MutableState<T> : MutableStateFlow<T>

/** [MutableState] over a kotlinx MutableStateFlow. */
internal class MutableStateImpl<T>(flow: MutableStateFlow<T>) : MutableState<T>, MutableStateFlow<T> by flow
