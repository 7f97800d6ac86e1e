/*
 * Loads LUT items cache first: stored items are published directly. Only when both the cache and
 * the published list are empty does a remote fetch start, which publishes the items, replaces the
 * cache and marks loading complete.
 */
package minebex

import androidx.lifecycle.viewModelScope
import app.state.LoadCompleted
import com.facebook.internal.safeCall
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult

private suspend fun UpdateLutWorker.loadTemplates() {
    val items = session.local.getLutItems()

    if(items.isNotEmpty()) {
        publishLutItems(items)
    }
    else if(lutItems.value.isEmpty()) {
        // Launched in viewModelScope, so loadTemplates returns without waiting for the fetch.
        viewModelScope.launch {
            loadAndPublishTemplates()
        }
    }
}

private suspend fun UpdateLutWorker.loadAndPublishTemplates() {
    when (val result = safeCall { session.remote.fetchLutItems() }) {
        is CustomResult.Success -> {
            val updatedItems = result.data
            publishLutItems(updatedItems)
            // Clearing before saving leaves the cache holding only the fresh items.
            session.local.clear()
            session.local.saveLutItems(updatedItems)
        }

        is CustomResult.Error -> handleError(result)
    }

    // Reached after both success and error, so the load status is completed either way.
    loadStatus.value = LoadCompleted
}

/** Coroutine body that runs [loadTemplates] on the collage view model. */
class TemplatesLoader(
    private val viewModel: CollageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadTemplates()
    }
}
