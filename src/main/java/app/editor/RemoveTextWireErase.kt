package app.editor

import app.billing.EraseApi
import app.removeobj.ui.RemoveMode

/** A scan's erase state that holds the detected text or wire mask, which the erase sends. */
typealias EraseResultState = ScannedMask

/** The scanned mask (base64 PNG, white = erase) under the name the erase sends it by. */
val ScannedMask.maskId: String? get() = mask

/** The detected text or wires have been erased. */
class EraseStatus private constructor() : EraseState(3) {
    override fun toString(): String = "Completed"

    companion object {
        @JvmField
        val COMPLETED: EraseStatus = EraseStatus()
    }
}

/** The tool the remove text / remove wire erase runs for: the active service. */
val EditorUiState.tool: String? get() = service

/** The erase endpoints under the name the remove text / remove wire erase calls them by. */
val EditorViewModel.api: EraseApi get() = eraseApi

/** A failed erase ([mode]) is reported to the screen by its error code (1600: no connection). */
suspend fun EditorViewModel.handleError(errorCode: Int, mode: RemoveMode) = sendNetworkError(errorCode, null)
