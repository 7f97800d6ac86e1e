/*
 * Runs one object-removal pass: it checks the network, picks the input bitmap, scales the mask to
 * that bitmap and overlays the combined mask on it, then gathers the session, URLs and enhancement
 * masks for sessionStore.erase. A success updates the preview and applies the response, and an
 * error schedules a retry with its error code. pendingSessionId is state shared across passes: it
 * selects the input source and is filled from the first response that carries a session id.
 */
package app.removeobj.ui

import app.remove.compose2.peekOrNull
import android.graphics.Bitmap
import gb.UrlAction
import h8.NetworkRequestQueue
import ixvelio.app.remove.network.model.CustomResult

suspend fun RemoveObjectViewModel.RemoveObjectCoroutine(
    originalBitmap: Bitmap?,
    combinedMask: Bitmap?,
    strokes: List<Stroke>,
    isFullEnhance: Boolean,
    isEnhance: Boolean
) {

    if (!NetworkRequestQueue.isNetworkAvailable(appContext)) {
        retry(1600, RemoveMode)
        return
    }

    var inputBitmap: Bitmap? = _previewBitmap.value
    // With no session yet, the pass tracks the event and starts from the temporary bitmap instead
    // of the current preview.
    if (pendingSessionId.isNullOrEmpty()) {
        val uri = inputUri
        myAnalytics.track("remove_object", uri, null)
        inputBitmap = imageUtils.loadTempBitmap()
    }

    // The mask is resized only when both the mask and an input bitmap exist; otherwise scaledMask
    // stays null.
    val scaledMask = originalBitmap?.let { mask ->
        inputBitmap?.let { input ->
            sessionStore.resizeMask(mask, input.width, input.height)
        }
    }

    val eraseInput: Bitmap? = inputBitmap?.let { input ->
        sessionStore.applyOverlay(combinedMask, input)
    }

    val capturedUrl: String
    val originalUrl: String?

    if (combinedMask == null) {
        capturedUrl = editHistory.stack.peekOrNull()?.imageUrl ?: getImageUrl()
        originalUrl = editHistory.stack.peekOrNull()?.takeUnless { it.isPlaceholder }?.originalUrl
    }
    else {
        capturedUrl = ""
        originalUrl = null
    }

    val state = _uiState.value
    val isPro = state.isProUser && state.isVelvaVelEnabled
    val capturedSession = pendingSessionId.orEmpty()
    val capturedObjects = state.detectedObjects.orEmpty()
    val capturedMaskIds = pendingMaskIds
    // Text and wire masks are sent only in their own enhance mode, when that content is not
    // already removed and the mask is non-empty.
    val capturedTextMask = state.textMask?.takeIf { isFullEnhance && !state.isTextRemoved && it.isNotEmpty() }
    val capturedWireMask = state.wireMask?.takeIf { isEnhance && !state.isWireRemoved && it.isNotEmpty() }


    val erased = sessionStore.erase(isPro,capturedSession,capturedUrl,eraseInput,originalUrl,scaledMask,capturedObjects,strokes,capturedMaskIds,capturedTextMask, capturedWireMask)

    when (erased) {
        is CustomResult.Error -> {
            retry(erased.errorCode, RemoveMode)
            return
        }
        is CustomResult.Success -> {
            if (erased.data.response.sessionId != null && pendingSessionId == null)
                pendingSessionId = erased.data.response.sessionId

            updatePreview(erased.data.bitmap)
            applyEraseResponse(erased.data.response, erased.data.maskIds, isFullEnhance, isEnhance)
        }

    }

    trackAction("remove_object")

    // The URL action starts once, on the first pass that gets past the erase call.
    if (firstRun) {
        val manager = UrlAction.create(getImageUrl())
        manager.start()
        firstRun = false
    }
}
