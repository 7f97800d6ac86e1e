/*
 * Sends an erase request for the active text or wire tool, turns the returned mask into an edited
 * image and records the outcome in the shared remove-text-wire state. A progress message is set
 * before the request and cleared on every exit after the network check. Success with a produced
 * image marks that tool's erase state completed. Otherwise hasError is set, and an API error is
 * also reported through the view model.
 */
package app.editor

import app.removeobj.ui.MaskPrecision
import app.removeobj.ui.RemoveMode
import app.util.AppUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

internal class RemoveObjectJob(private val viewModel: EditorViewModel) {
    internal suspend fun run() {
        val mode = RemoveMode
        val state = viewModel.removeTextWireState
        // Without a network the request is never made and the state is left unchanged.
        if (!AppUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.handleError(1600, mode)
            return
        }

        state.update { it.copy(messageRes = 2132018442) }

        val tool = viewModel.state.value.tool
        // A previous mask id is only sent when it belongs to the active tool
        val textMaskId = (state.value.textEraseState as? EraseResultState)?.maskId
            ?.takeIf { it.isNotEmpty() && tool == "remove_text" }
        val wireMaskId = (state.value.wireEraseState as? EraseResultState)?.maskId
            ?.takeIf { it.isNotEmpty() && tool == "remove_wire" }
        val sessionId = state.value.eraseSessionId ?: ""
        val originalSessionId = state.value.eraseSessionId ?: ""

        val result = viewModel.api.eraseObject(
            false,
            sessionId,
            originalSessionId,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            textMaskId,
            wireMaskId
        )
        when (result) {
            is CustomResult.Success -> {
                val editedImage = result.data.response.editedImage
                val mask = editedImage?.mask
                val inputBitmap = result.data.inputBitmap
                val masks = com.facebook.appevents.o_2.D(mask ?: "")
                val uri = viewModel.api.generateMaskedImage(inputBitmap, masks, MaskPrecision.BEST, null, null)
                if (uri != null) {
                    viewModel.applyEditedImage(uri, tool, true)
                    // Any tool other than remove_text is recorded as a completed wire erase.
                    if (tool == "remove_text") {
                        state.update { it.copy(textEraseState = EraseStatus.COMPLETED, messageRes = null) }
                    } else {
                        state.update { it.copy(wireEraseState = EraseStatus.COMPLETED, messageRes = null) }
                    }
                    return
                }
            }
            is CustomResult.Error -> viewModel.handleError(result.errorCode, mode)
        }

        // Reached when the call errored or no image uri was produced.
        state.update { it.copy(messageRes = null, hasError = true) }
    }
}
