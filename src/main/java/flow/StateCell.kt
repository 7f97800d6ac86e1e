package flow

/** kotlinx.coroutines' MutableStateFlow of any value, under the name some files import. */
typealias StateCell = kotlinx.coroutines.flow.MutableStateFlow<Any?>
