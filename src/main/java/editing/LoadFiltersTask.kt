package editing

import app.editor.EditorViewModel
import app.editor.LoadItemListTask
import app.editor.LoadSearchResultsTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the editor's LUT filters into the filter menu, grouped by category: first the filters
 * cached on the device, then the backend's list (which refreshes the cache). Until the backend's
 * list came, filtersLoaded stays unset, so the next visit to the filters tab tries again.
 */
class LoadFiltersTask(
    private val viewModel: EditorViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadItemListTask(viewModel).run()
        LoadSearchResultsTask(viewModel).run()
        viewModel.filtersLoaded = viewModel.isResultLoaded
    }
}
