package errors

import app.export.ExportMessage

/** A request failed for lack of a connection; the screen may run it again. */
class RetryableNetworkError : ExportMessage

/** A request failed on the server's side; the screen may run it again. */
class RetryableServerError : ExportMessage
