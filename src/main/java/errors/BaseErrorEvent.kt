package errors

/** What a screen can run again after a failed request, under the name the error handling uses. */
typealias BaseErrorEvent = app.export.ExportResult
