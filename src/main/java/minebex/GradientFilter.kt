package minebex

import com.facebook.internal.safeApiCall
import ixvelio.app.remove.network.model.CustomResult

private suspend fun UpdateLutWorker.loadGradientFilters() {
    when (val result = safeApiCall { galtaVikApi.fetchRemoteData() }) {
        is CustomResult.Error -> handleError(result)
        is CustomResult.Success -> {
            // Keeps only items whose category is exactly "gradient"; others are discarded.
            selectedItems.value = result.data.filter { it.category == "gradient" }
        }
    }
}
