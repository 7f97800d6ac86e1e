/*
 * Searches stock photos for query: on success the results are emitted to liveCollectionsState, and
 * otherwise the error result goes to handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun StockViewModel.searchPhotos(query: String) {
    when (val collection = L_2.i0 { searchTitle(query) }) {
        is CustomResult.Success -> liveCollectionsState.emit(collection.data)

        is CustomResult.Error -> handleError(collection)
    }
}
