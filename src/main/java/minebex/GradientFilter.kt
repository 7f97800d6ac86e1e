/*
 * Fetches remote data, then publishes only the entries in the "gradient" category to
 * selectedItems, or passes a failed result to handleError; GradientFilter wraps that load as a
 * suspend lambda that ignores its scope.
 */
package minebex

import com.facebook.internal.safeApiCall
import ixvelio.app.remove.network.model.CustomResult

private suspend fun CollageViewModel.loadGradientFilters() {
    when (val result = safeApiCall { galtaVikApi.fetchRemoteData() }) {
        is CustomResult.Error -> handleError(result)
        is CustomResult.Success -> {
            // Replaces the previous selection outright, so an empty result clears it.
            selectedItems.value = result.data.filter { it.category == "gradient" }
        }
    }
}

/** Coroutine body that runs [loadGradientFilters] on the collage view model. */
class GradientFilter(
    private val viewModel: CollageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadGradientFilters()
    }
}
