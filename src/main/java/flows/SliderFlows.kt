package flows

import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines' two-flow `combine` in the static form the view models call. */
object SliderFlows {
    @JvmStatic
    fun <T1, T2, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        transform: suspend (T1, T2) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, transform)
}
