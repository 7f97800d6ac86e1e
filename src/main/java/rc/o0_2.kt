package rc

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest

/** kotlinx.coroutines' flow builders and operators under their shrunk holder (only the members the app calls). */
object o0_2 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** flow.mapLatest(transform) with the transform of [mapper] (transformLatest emitting its result). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> x(flow: Flow<*>, mapper: M_2<T, R>): Flow<R> = (flow as Flow<T>).mapLatest { mapper.transform(it) }

    /** flow.firstOrNull(). */
    @JvmStatic
    suspend fun <T> p(flow: Flow<T>): T? = flow.firstOrNull()

    /** flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.collect(action). */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /** flow.collect(action), [action] being a compiled suspend lambda (value, continuation). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("hCompiled")
    suspend fun <T> h(flow: Flow<T>, action: (Any?, Any?) -> Any?) {
        val block = action as suspend (T) -> Unit
        flow.collect { block(it) }
    }
}
