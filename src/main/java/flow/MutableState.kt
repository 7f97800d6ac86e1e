package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow (kotlinx.coroutines' MutableStateFlow), as the view models hold it. */
interface MutableState<T> : MutableStateFlow<T>

/** [MutableState] over a kotlinx MutableStateFlow. */
internal class MutableStateImpl<T>(flow: MutableStateFlow<T>) : MutableState<T>, MutableStateFlow<T> by flow
