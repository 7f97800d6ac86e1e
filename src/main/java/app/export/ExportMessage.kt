package app.export

/** One-off message from a view model to its screen about a failed request. */
interface ExportMessage

/** Something the screen can run again after a failed request (e.g. a retry). */
interface ExportResult

/** Kind of failure carried by an [ExportState]. */
enum class ExportErrorType { NETWORK, SERVER_OUTAGE, UNKNOWN }

/** A request failed with [type]; [message] overrides the default text, [result] is the retry. */
data class ExportState(
    val type: ExportErrorType,
    val message: String?,
    val result: ExportResult?,
) : ExportMessage {
    /** The retry, under the name the crop error dialog's handler uses. */
    val alert: ExportResult? get() = result
}

/** The request failed because there is no connection. */
class ExportNetworkFailure : ExportMessage

/** The request failed because the server is down (HTTP 5xx). */
class ExportServerFailure : ExportMessage

/** The request failed for any other reason. */
class ExportFailure : ExportMessage
