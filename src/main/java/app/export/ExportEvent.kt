package app.export

/** State of a long-running save/export, shown by the host screen as a loading dialog. */
interface ExportEvent

/** Nothing is being exported. */
object ExportIdleEvent : ExportEvent

/** The export ended (success or failure); any loading dialog closes. */
object ExportCancelEvent : ExportEvent

/** An export is running; [cancelable] says whether its loading dialog may be dismissed. */
data class ExportSuccessEvent(val cancelable: Boolean) : ExportEvent

/** An export is running with a progress message (the events package's class). */
typealias ExportErrorEvent = events.ExportErrorEvent
