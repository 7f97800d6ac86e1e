package styling

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates

/** Paging's CombinedLoadStates (the source and mediator load states together), under the name callers use. */
typealias InsetsSource = CombinedLoadStates

/** The paging source's load states. */
val CombinedLoadStates.start: LoadStates
    get() = source

/** The remote mediator's load states, null without a mediator. */
val CombinedLoadStates.end: LoadStates?
    get() = mediator
