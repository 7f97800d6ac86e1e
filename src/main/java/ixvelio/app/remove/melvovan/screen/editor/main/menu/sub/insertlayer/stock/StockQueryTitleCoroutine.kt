/*
 * Requests collection photos for query from the API, along with the default curated collection ID
 * from string resources.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.R

internal suspend fun StockViewModel.queryTitle(query: String) =
    repository.api.getCollectionPhotos(
        query,
        repository.context.getString(R.string.default_curated_collection_id),
    )
