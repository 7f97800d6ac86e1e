package uistate

import app.export.ExportMessage

/** The export ended (or was abandoned); the screen hides its progress. */
typealias ExportCancelEvent = app.export.ExportCancelEvent

/** An export is running; [app.export.ExportSuccessEvent.cancelable] tells whether it may be cancelled. */
typealias ExportSuccessEvent = app.export.ExportSuccessEvent

/** How an export ended. */
enum class ExportStatus {
    SUCCESS,
    ERROR,
}

/** An export ended with [status]; the screen shows [message] and offers [action] as its button. */
data class ExportState(
    val status: ExportStatus,
    val message: String?,
    val action: Any?,
) : ExportMessage
