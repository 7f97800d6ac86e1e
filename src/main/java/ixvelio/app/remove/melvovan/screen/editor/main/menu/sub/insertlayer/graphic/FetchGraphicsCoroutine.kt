/*
 * Loads the graphics list and stores it in the view model. The load runs through L_2.i0. A Success
 * result replaces the state with its data, and an Error result goes to sendCustomError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.facebook.internal.L_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

internal class FetchGraphicsCoroutine(
    private val viewModel: GraphicPickerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = L_2.i0(LoadGraphicsJsonCoroutine(viewModel))) {
            is CustomResult.Success -> {
                viewModel.state.update {
                    result.data as List<ImageGraphicShape>
                }
                // This flag is set only on success, so GraphicListObserver skips later fetches
                // once a list is loaded; after an error it stays false and the next GRAPHIC
                // selection tries again.
                viewModel.selectionEnabled = true
            }
            is CustomResult.Error -> {
                viewModel.sendCustomError(result)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
