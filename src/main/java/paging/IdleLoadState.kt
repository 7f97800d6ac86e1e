package paging

import androidx.paging.LoadState

/** Paging's idle load states. */
object IdleLoadState {
    /** Not loading, with more pages possibly to come (paging's `NotLoading.Incomplete`). */
    @JvmField
    val INCOMPLETE: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
}
