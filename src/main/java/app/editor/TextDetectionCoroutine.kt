/*
 * Runs text detection for the remove-text tool as a suspend function value launched in a coroutine
 * scope. It shows a loading message, loads the input image and checks the bitmap for text on IO,
 * then, when text is found and the device is online, asks textRepository to scan with the stored
 * erase session id. The outcome goes to two flows: removeTextState gets the session id, mask and
 * error flag, and textDetectionState gets the panel to show. Every return path clears the loading
 * message.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.net.Uri
import app.bitmap.BitmapDecoder
import app.model.ScanResult
import app.tools.AiToolMode
import app.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class TextDetectionCoroutine(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the screen launches it in; the continuation slot of the compiled lambda is unused. */
    constructor(viewModel: EditorViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        val panelState = viewModel.textDetectionState
        val textState = viewModel.removeTextState

        // hasError is reset so a retry starts without the previous error.
        textState.update { it.copy(loadingMessageRes = R.string.text_detecting, hasError = false) }

        // Read once from uiState; later changes to uiState do not affect this run.
        val inputUri: Uri? = viewModel.uiState.value.inputUri

        withContext(Dispatchers.IO) {
            loadInputBitmap(viewModel, inputUri)
        }

        val workingCopy = viewModel.imageRepository.getCurrentBitmap()

        val succeeded = withContext(Dispatchers.IO) { detectTextBitmap(viewModel, null, workingCopy) }

        // A failed bitmap check ends here with no mask and the no-text panel, without any network
        // call.
        if (!succeeded) {
            textState.update { it.copy(textEraseState = PremiumDialogCallback.NO_MASK, loadingMessageRes = null) }
            panelState.update { EditorPanelState.NO_TEXT_DETECTED }
            return
        }

        // When offline only the error flag is set; the panel state stays as it is.
        if (!NetworkUtils.isConnected(viewModel.context)) {
            textState.update { it.copy(loadingMessageRes = null, hasError = true) }
            return
        }

        val existingSessionId = textState.value.eraseSessionId
        val api = viewModel.textRepository

        // The stored session id is sent with the scan; both success branches replace it with the
        // returned id.
        val apiResult = api.scanText(existingSessionId)

        when (apiResult) {
            is CustomResult.Success -> {
                val scan = apiResult.data as ScanResult
                if (scan.hasText) {
                    val maskBytes = scan.mask
                    // Null or empty mask bytes give a null bitmap, while the raw bytes still go
                    // into ScannedMask.
                    val maskBitmap = if (maskBytes?.isEmpty() == false) BitmapDecoder.decode(viewModel.context, maskBytes) else null
                    textState.update { it.copy(eraseSessionId = scan.sessionId, textEraseState = ScannedMask(maskBitmap, scan.mask), loadingMessageRes = null) }
                } else {
                    textState.update { it.copy(eraseSessionId = scan.sessionId, textEraseState = PremiumDialogCallback.NO_MASK, loadingMessageRes = null) }
                }
                val nextPanel = if (scan.hasText) EditorPanelState.SUGGESTION_FOUND else EditorPanelState.NO_TEXT_DETECTED
                panelState.update { nextPanel }
            }
            is CustomResult.Error -> {
                // Error codes go to the shared handler with AUTO mode; the panel state is left
                // unchanged.
                viewModel.handleError(apiResult.errorCode, AiToolMode.AUTO)
                textState.update { it.copy(loadingMessageRes = null, hasError = true) }
            }
        }
    }
}
