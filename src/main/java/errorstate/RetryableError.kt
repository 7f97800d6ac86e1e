package errorstate

import app.export.ExportMessage

/** The cut-out failed for lack of a connection; trying again may work. */
class RetryableError : ExportMessage

/** The cut-out failed on the server's side; the screen may load the image again. */
class ReloadError : ExportMessage
