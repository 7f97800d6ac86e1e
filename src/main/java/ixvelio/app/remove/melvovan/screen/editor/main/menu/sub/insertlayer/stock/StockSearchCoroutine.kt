/*
 * Calls the API search with query and the default curated collection ID from string resources.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.R

internal suspend fun StockViewModel.searchTitle(query: String) =
    repository.api.search(
        query,
        repository.context.getString(R.string.default_curated_collection_id),
    )
