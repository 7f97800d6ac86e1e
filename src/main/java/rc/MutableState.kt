package rc

/** kotlinx.coroutines' MutableStateFlow, under the name some callers import it by. */
typealias MutableState<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
