package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.layers.StockSource
import app.remove.premium.SubscriptionViewModel
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollection
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The stock picker's view model (ModuleDefinition 19): the curated collections shown before any
 * search and the photos a search or a collection found, loaded from [stockSource]; each list keeps
 * its last value for a view that is created again.
 */
class StockPickerViewModel(
    val stockSource: StockSource,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: GaltaVikApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi) {

    /** The stock routes and the context, as the picker's loads read them. */
    val repository: StockSource get() = stockSource

    /** The curated collections, emitted once they are loaded. */
    val liveCollections = MutableSharedFlow<List<StockCollection>>(replay = 1)

    /** The photos found by the last search or opened collection. */
    val liveCollectionsState = MutableSharedFlow<List<StockPhotoItem>>(replay = 1)

    /** True once the collections were loaded, so they are not requested again. */
    var collectionsLoaded = false

    /** A failed request is reported as the base view model reports errors; the lists stay as they were. */
    fun handleError(error: CustomResult.Error<*>) {
        viewModelScope.launch { sendCustomError(error) }
    }

    /** Loads the collections unless they were loaded already. */
    fun loadCollectionsOnce() {
        if (!collectionsLoaded) viewModelScope.launch { loadCollections() }
    }

    /** Searches the stock library for [query]. */
    fun search(query: String) {
        viewModelScope.launch { searchPhotos(query) }
    }

    /** Loads the photos of [collection]. */
    fun openCollection(collection: StockCollection) {
        viewModelScope.launch {
            when (val result = com.facebook.internal.L_2.i0 { queryTitle(collection.id) }) {
                is CustomResult.Success -> liveCollectionsState.emit(result.data)
                is CustomResult.Error -> handleError(result)
            }
        }
    }
}
