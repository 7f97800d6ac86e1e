package flow

/** kotlinx.coroutines' Flow. */
typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>
