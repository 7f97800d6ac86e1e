/*
 * Moves the templates state from LoadingState to ErrorState or LoadedState around one fetchOnce
 * call; on success it also preselects the first matching template in uiState.
 */
package minebex

import com.facebook.internal.safeApiCall
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

private suspend fun UpdateLutWorker.loadTemplateFilters() {
    // Set first so that observers show loading while the request runs.
    templates.value = LoadingState
    when (val result = safeApiCall { galtaVikApi.fetchOnce() }) {
        is CustomResult.Error -> {
            // A null error body gives an empty message, and the state is set before handleError
            // runs.
            templates.value = ErrorState(result.errorBody.orEmpty())
            handleError(result)
        }

        is CustomResult.Success -> {
            // Keeps templates with exactly one concept per saved picture: with three saved uris,
            // only templates with three concepts remain.
            val filtered = result.data.filter { it.nonNullConcepts.size == savedUris.value.size}
            templates.value = LoadedState(filtered)
            // When no template matches the selection count, none is selected.
            uiState.update { it.copy(selectedTemplate = filtered.firstOrNull()) }
        }
    }
}

/** Coroutine body that runs [loadTemplateFilters] on the collage view model. */
class TemplateFilterLoader(
    private val viewModel: CollageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadTemplateFilters()
    }
}
