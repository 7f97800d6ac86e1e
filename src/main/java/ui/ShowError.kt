package ui

/** The kind of failure an error event reports; it picks the dialog the screen shows. */
enum class ErrorType {
    /** No connection or the request timed out. */
    NETWORK,

    /** The server failed or answered with an error text. */
    SERVER,

    /** Any other failure. */
    GENERIC,
}

/**
 * One-shot error event: [type] of the failure, the server's [message] when it sent one, and the
 * action the screen's retry button runs again ([retry], null when it cannot be retried).
 */
data class ShowError(
    val type: ErrorType,
    val message: String?,
    val retry: Any?,
)
