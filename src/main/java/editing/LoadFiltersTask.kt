package editing

import app.billing.RemoteConfig
import app.editor.EditorViewModel
import app.editor.lutItems
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the editor's LUT filters (the configured list, read off the main thread) into the filter
 * menu, grouped by category. An empty list leaves filtersLoaded unset, so the next visit to the
 * filters tab tries again.
 */
class LoadFiltersTask(
    private val viewModel: EditorViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { RemoteConfig.lutItems() }
        viewModel.setLutItems(items)
        viewModel.filtersLoaded = items.isNotEmpty()
    }
}
