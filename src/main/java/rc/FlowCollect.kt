package rc

import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines' Flow.collect, under the name some callers call it by. */
suspend fun <T> Flow<T>.h(action: suspend (T) -> Unit) = collect { action(it) }
