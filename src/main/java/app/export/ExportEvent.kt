package app.export

/** State of a long-running save/export, shown by the host screen as a loading dialog. */
interface ExportEvent

/** Nothing is being exported. */
object ExportIdleEvent : ExportEvent

/** The export ended (success or failure); any loading dialog closes. */
object ExportCancelEvent : ExportEvent

/** An export is running; [cancelable] says whether its loading dialog may be dismissed. */
data class ExportSuccessEvent(val cancelable: Boolean) : ExportEvent {
    /** [cancelable] under the name the fragments' event callback reads. */
    val payload: Boolean get() = cancelable
}

/** An export is running with a progress message (the events package's class). */
typealias ExportErrorEvent = events.ExportErrorEvent
