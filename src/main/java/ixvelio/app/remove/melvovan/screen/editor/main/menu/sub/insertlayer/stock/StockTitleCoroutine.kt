/*
 * Fetches stock collections from the API for the default curated collection ID in string
 * resources.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.R

internal suspend fun StockViewModel.fetchTitle() =
    repository.api.getCollections(
        repository.context.getString(R.string.default_curated_collection_id)
    )
