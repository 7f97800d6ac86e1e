package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import androidx.lifecycle.ViewModel
import ixvelio.app.remove.melvovan.data.editor.stock.StockApi
import ixvelio.app.remove.melvovan.data.editor.stock.StockRepository
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollection
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

/**
 * State of the stock picker page: the curated collections shown before any search and the photos
 * a search found. Each list keeps its last value for a view that is created again.
 */
class StockViewModel : ViewModel(), KoinComponent {

    /** The stock routes on the app's Retrofit (from Koin), made on first request. */
    val repository: StockRepository by lazy {
        StockRepository(get<Context>(), get<Retrofit>().create(StockApi::class.java))
    }

    /** The curated collections, emitted once they are loaded. */
    val liveCollections = MutableSharedFlow<List<StockCollection>>(replay = 1)

    /** The photos found by the last search. */
    val liveCollectionsState = MutableSharedFlow<List<StockPhotoItem>>(replay = 1)

    /** True once the collections were loaded, so they are not requested again. */
    var collectionsLoaded = false

    /** Failed requests, newest last; a failure leaves the lists as they were. */
    val errors = MutableSharedFlow<CustomResult.Error<*>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun handleError(error: CustomResult.Error<*>) {
        errors.tryEmit(error)
    }
}
