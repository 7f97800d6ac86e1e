package pager

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** Paging's Pager with no initial key: pages from a fresh source that [sourceFactory] makes. */
class PagedFlowBuilder<K : Any, V : Any>(
    private val config: PagingConfig,
    private val sourceFactory: () -> PagingSource<K, V>,
) {
    /** The pages as a flow (Pager.flow). */
    fun asFlow(): Flow<PagingData<V>> = Pager(config, null, sourceFactory).flow
}
