package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow the editor view models hold as a plain field and update with compare-and-set
 * loops; it is a [MutableStateFlow] under the name their Java code uses.
 */
class MutableState<T>(initialValue: T) : MutableStateFlow<T> by MutableStateFlow(initialValue)
