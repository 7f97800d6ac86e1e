package minebex

import com.facebook.internal.safeApiCall
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

private suspend fun UpdateLutWorker.loadTemplateFilters() {
    templates.value = LoadingState
    when (val result = safeApiCall { galtaVikApi.fetchOnce() }) {
        is CustomResult.Error -> {
            templates.value = ErrorState(result.errorBody.orEmpty())
            handleError(result)
        }

        is CustomResult.Success -> {
            // Only templates with one concept per selected image are kept.
            val filtered = result.data.filter { it.nonNullConcepts.size == imageSelection.savedUris.value.size}
            templates.value = LoadedState(filtered)
            // first() throws when no template matches the selection count.
            uiState.update { it.copy(selectedTemplate = filtered.first()) }
        }
    }
}
