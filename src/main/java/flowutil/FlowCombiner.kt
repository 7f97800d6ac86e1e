package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** kotlinx.coroutines' combine of two flows, in the form the view models call it. */
object FlowCombiner {
    fun <A, B, R> combine(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
        first.combine(second, transform)
}
