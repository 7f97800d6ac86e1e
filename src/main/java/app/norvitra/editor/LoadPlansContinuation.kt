/*
 * Fetches plans through the view model's API, then either stores them in the plans state or hands
 * the error result to the view model's error handler.
 */
package app.norvitra.editor

import app.network.runSuspend
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

internal class LoadPlansContinuation(private val viewModel: NorviTraEditorViewModel) {
    suspend fun run() {
        when (val result = runSuspend { viewModel.galtaVikApi.fetchPlans() }) {
            is CustomResult.Success -> viewModel.plans.update { result.data }
            is CustomResult.Error -> viewModel.handleCustomError(result)
        }
    }
}
