package app.editor

import android.net.Uri
import java.io.File
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.billing.saveLargeTempImage
import app.tools.AiToolMode
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.update

/**
 * Prepares the wire scan's input: without an erase session yet, the picture ([inputUri], else the
 * editor's current one) is sent, scaled down, to open one, and its id is left in the remove text /
 * wire state for the scan to read. A failed upload leaves no session; the scan then reports it.
 */
suspend fun EditorViewModel.detectWireInput(inputUri: Uri?) {
    if (removeTextWireState.value.eraseSessionId != null) return
    val uri = inputUri ?: uiState.value.uri
    val file = File(context.cacheDir, "remove_wire_input.jpg")
    if (!ImageUtils.copyUriToFileDefault(ImageUtils, uri, RemoteConfig.maxImageSize(), file)) return
    // The erase's export lays the erased wires on this picture at its own size.
    saveLargeTempImage(uri)
    val result = eraseApi.prepareFile(file)
    if (result is CustomResult.Success) {
        removeTextWireState.update { it.copy(eraseSessionId = result.data.sessionId) }
    }
}

/** A failed AI step of the editor ([source]) is reported to the screen by its error code. */
suspend fun EditorViewModel.handleApiError(errorCode: Int, source: AiProcessingSource) {
    sendNetworkError(errorCode, null)
}

/** A failed AI tool run ([mode]) is reported to the screen by its error code. */
suspend fun EditorViewModel.handleError(errorCode: Int, mode: AiToolMode) {
    sendNetworkError(errorCode, null)
}
