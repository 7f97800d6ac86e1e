package photos

import androidx.lifecycle.ViewModel
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stock-photo state shared by the screens of one activity (scoped to it): the query typed in the
 * picker, whether photo results are shown for a blank query (a collection's photos), and the
 * requests to show the collection list or one collection's photos.
 */
class PhotoViewModel : ViewModel() {

    /** The current search text; empty while the collection list is shown. */
    val liveQuery = MutableStateFlow("")

    /** True while photo results are shown without a query, i.e. the photos of a collection. */
    val liveCollectionsState = MutableStateFlow(false)

    /** Requests to go back to the collection list. */
    val liveCollections = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The collection whose photos are to be shown. */
    val liveState = MutableSharedFlow<StockCollection>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun showCollections() {
        liveCollections.tryEmit(Unit)
    }

    fun openCollection(collection: StockCollection) {
        liveState.tryEmit(collection)
    }
}
