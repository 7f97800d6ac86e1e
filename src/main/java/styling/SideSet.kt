@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package styling

import androidx.paging.LoadState
import androidx.paging.LoadStates

/** Paging's LoadStates (refresh, prepend and append), under the name callers use. */
typealias SideSet = LoadStates

/** The idle load states (LoadStates.IDLE: nothing loading, nothing at its end). */
internal val LoadStates.Companion.DEFAULT: LoadStates
    get() = IDLE

/** LoadStates.copy with the three states by position: refresh, prepend, append. */
fun LoadStates.copy(first: LoadState = refresh, second: LoadState = prepend, third: LoadState = append): LoadStates =
    copy(refresh = first, prepend = second, append = third)
