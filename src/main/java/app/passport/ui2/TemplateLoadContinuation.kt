/*
 * Loads passport templates as a suspending block run on a coroutine scope. On success the view
 * model's template list is replaced, an error goes to handleError, and onTemplatesLoaded runs
 * after either outcome.
 */
package app.passport.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class TemplateLoadContinuation(
    private val viewModel: CountryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.repository.loadTemplates()) {
            is CustomResult.Success -> viewModel.mutableTemplates.update { result.data }
            is CustomResult.Error -> viewModel.handleError(result)
        }
        viewModel.onTemplatesLoaded()
    }
}
