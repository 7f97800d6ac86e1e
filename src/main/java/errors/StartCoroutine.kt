package errors

import app.export.ExportResult

/** Retry of a video enhance that could not start for lack of a connection: the upload is tried again. */
class StartCoroutine : ExportResult
