@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package styling

import androidx.paging.LoadState

/** The load state a dropped direction is reset to. */
object SideValue {
    /** Paging's LoadState.NotLoading.Incomplete: not loading, more to load. */
    val ACTIVE: LoadState = LoadState.NotLoading.Incomplete
}
