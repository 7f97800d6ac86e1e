/*
 * Loads the stock collections: on success it emits the data to liveCollections and marks
 * collectionsLoaded, and on error it hands the result to handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun StockViewModel.loadCollections() {
    when (val result = L_2.i0 { fetchTitle() }) {
        is CustomResult.Success -> {
            liveCollections.emit(result.data)
            collectionsLoaded = true
        }

        is CustomResult.Error -> {
            handleError(result)
        }
    }
}
