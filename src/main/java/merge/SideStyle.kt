@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package merge

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import androidx.paging.MutableCombinedLoadStateCollection

/** Paging's MutableCombinedLoadStateCollection (a presenter's combined load states), under the name callers use. */
internal typealias SideStyle = MutableCombinedLoadStateCollection

/**
 * The collection's next combined state from [previous] with the new source and mediator states
 * (its computeNewState; Paging keeps it private, so it is reached by the name the library
 * declares it under).
 */
internal fun MutableCombinedLoadStateCollection.combine(
    previous: CombinedLoadStates?,
    newSource: LoadStates,
    newRemote: LoadStates?,
): CombinedLoadStates =
    MutableCombinedLoadStateCollection::class.java
        .getDeclaredMethod("computeNewState", CombinedLoadStates::class.java, LoadStates::class.java, LoadStates::class.java)
        .apply { isAccessible = true }
        .invoke(this, previous, newSource, newRemote) as CombinedLoadStates
