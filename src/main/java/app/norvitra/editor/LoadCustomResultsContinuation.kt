/*
 * Fetches data through the view model's API in a suspending call, then either stores the returned
 * data in customResults or passes the error result to the view model's error handler.
 */
package app.norvitra.editor

import app.network.runSuspend
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

internal class LoadCustomResultsContinuation(private val viewModel: NorviTraEditorViewModel) {
    suspend fun run() {
        when (val result = runSuspend { viewModel.galtaVikApi.fetchData() }) {
            is CustomResult.Success -> viewModel.customResults.update { result.data }
            is CustomResult.Error -> viewModel.handleCustomError(result)
        }
    }
}
