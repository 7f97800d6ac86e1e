package export

/** A retryable request result, as the rating and picker callbacks name it. */
typealias ExportResult = app.export.ExportResult
