@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package paging

import androidx.paging.CachedPageEventFlow
import androidx.paging.FlattenedPageEventStorage
import androidx.paging.MulticastedPagingData
import androidx.paging.PageEvent
import flows.ValueFlow

/** Paging's MulticastedPagingData (PagingData cached in a scope for several collectors), under the name callers use. */
internal typealias PagingPresenter = MulticastedPagingData<*>

/** Paging's PageEvent (one change of the presented pages). */
internal typealias LoadEvent = PageEvent<*>

/** Paging's PageEvent.Insert (pages inserted, with the load type that brought them). */
internal typealias LoadStateUpdate = PageEvent.Insert<*>

/** Paging's FlattenedPageEventStorage: the cached pages and load states, replayable as events. */
internal typealias PageEventStorage = FlattenedPageEventStorage<*>

/**
 * The cached page events behind this PagingData (its `accumulated` CachedPageEventFlow; Paging
 * keeps it private, so it is reached by the name the library declares it under).
 */
internal val MulticastedPagingData<*>.holder: CachedPageEventFlow<*>
    get() = MulticastedPagingData::class.java.getDeclaredField("accumulated")
        .apply { isAccessible = true }.get(this) as CachedPageEventFlow<*>

/** The cache's page controller (its private `pageController`), as a [ValueFlow] handle. */
internal val CachedPageEventFlow<*>.flow: ValueFlow
    get() = ValueFlow(
        CachedPageEventFlow::class.java.getDeclaredField("pageController").apply { isAccessible = true }.get(this)!!,
    )

/** The stored pages and load states as the events that rebuild them (getAsEvents), first the refresh insert. */
internal fun FlattenedPageEventStorage<*>.items(): List<PageEvent<*>> = getAsEvents()
