/*
 * Pages media for Paging by row offset, running the query on the IO dispatcher and turning
 * failures into error results.
 */
package app.media.gallery

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of media keyed by row offset; [query] reads one page (page size, offset) from MediaStore.
 */
class MediaPagingSource(private val query: (Any?, Any?) -> Any?) : PagingSource<Int, SnapAsset>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SnapAsset> {
        // A null key is the first load, which starts at row 0.
        val offset = params.key ?: 0
        return try {
            @Suppress("UNCHECKED_CAST")
            val page = withContext(Dispatchers.IO) { query(params.loadSize, offset) as List<SnapAsset> }
            // For example, offset 40 with load size 20 gives previous key 20, and a page of fewer
            // than 20 rows ends paging.
            LoadResult.Page(
                data = page,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (page.size < params.loadSize) null else offset + page.size,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh starts half a page before the anchor, clamped at 0: anchor 50 with page size 20
     * gives key 40.
     */
    override fun getRefreshKey(state: PagingState<Int, SnapAsset>): Int? = state.anchorPosition?.let { anchor ->
        maxOf(0, anchor - state.config.pageSize / 2)
    }
}
