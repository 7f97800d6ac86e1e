package sc

/** A kotlinx.coroutines flow (the channel flow an operator such as mapLatest builds), under its shrunk name. */
typealias i_2 = kotlinx.coroutines.flow.Flow<Any?>
