/*
 * Saves the edited image with the given strengths on the IO dispatcher and reports progress
 * through saveState: Processing first, then Success with the Uri, or Error when no Uri comes back.
 */
package galtavik.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ProcessAndSaveCollector(
    val viewModel: GaltaVikViewModel,
    val acneStrength: Float,
    val whiteningStrength: Float
) {
    suspend operator fun invoke() {
        val state = viewModel.saveState.apply {
            update { ProcessingState }
        }
        val resultUri = withContext(Dispatchers.IO) {
            SaveEditedImage(viewModel, acneStrength, whiteningStrength).invoke()
        }
        if (resultUri != null) {
            state.update { SuccessState(resultUri) }
        } else {
            state.update { ErrorState }
        }
    }
}
