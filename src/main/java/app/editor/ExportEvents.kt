package app.editor

import app.export.ExportEvent
import app.export.ExportMessage
import app.export.ExportSuccessEvent
import kotlinx.coroutines.flow.MutableStateFlow

/** The export has started: the loading dialog shows, dismissable when [cancelable]. */
fun ExportEvent(cancelable: Boolean): ExportEvent = ExportSuccessEvent(cancelable)

/** The export has ended: the loading dialog closes. */
typealias ExportCancelEvent = app.export.ExportCancelEvent

/** The export failed: the screen shows its generic error. */
typealias ExportErrorEvent = app.export.ExportFailure

/** The export's loading state, which the screen's loading dialog follows. */
val EditorViewModel.saveEventFlow: MutableStateFlow<ExportEvent> get() = stateFlow

/** Sends a one-off export message to the screen. */
fun EditorViewModel.emitEvent(message: ExportMessage) = sendEvent(message)
