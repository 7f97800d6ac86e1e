/*
 * Requests masks for the input image and publishes the outcome to maskState, which is set to
 * Loading first. An error result posts event 1400 with EditorPanelState and then sets
 * EditorUiState. A success result builds the acne mask from the face masks on the IO dispatcher,
 * decodes the optional base64 whitening mask, and sets either Loaded or NoMask.
 */
package galtavik.ui

import bitmaps.BitmapCodec
import com.facebook.internal.L_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class RequestGaltaVikCollector(val viewModel: GaltaVikViewModel) {

    suspend operator fun invoke() {
        val state = viewModel.maskState.apply {
            update { LoadingState }
        }
        when (val response = L_2.j0 { UploadInputImageCollector(viewModel)() }) {
            is CustomResult.Error -> {
                viewModel.postEvent(1400, EditorPanelState)
                state.update { EditorUiState }
            }

            is CustomResult.Success -> {
                // A missing faces list is treated as empty.
                val faceMasks = response.data.faces ?: emptyList()

                val acneMask =
                    withContext(Dispatchers.IO) { ProcessFaceMasksBlock(faceMasks, viewModel).invoke() }

                val bitmap = response.data.whitenMask?.let { BitmapCodec.fromBase64(it) }

                state.update {
                    // Without an acne mask, the decoded whitening bitmap is dropped and
                    // NoMaskState is set.
                    acneMask
                        ?.let {
                            LoadedState(
                                it,
                                bitmap
                            )
                        }
                        ?: NoMaskState
                }
                viewModel.trackFeatureUsed("ai_skin")
            }
        }
    }
}
