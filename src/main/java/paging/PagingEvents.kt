package paging

import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.MutableSharedFlow

/** Paging's PagingDataPresenter (presents PagingData to a UI), under the name some files import. */
typealias PagingEvents = PagingDataPresenter<*>

/**
 * The presenter's pages-updated signals (the flow behind onPagesUpdatedFlow, emitted to whenever
 * the presented pages change). Paging keeps it private, so it is reached by the name the library
 * declares it under.
 */
@Suppress("UNCHECKED_CAST")
val PagingDataPresenter<*>.signals: MutableSharedFlow<Unit>
    get() = PagingDataPresenter::class.java.getDeclaredField("_onPagesUpdatedFlow")
        .apply { isAccessible = true }.get(this) as MutableSharedFlow<Unit>
