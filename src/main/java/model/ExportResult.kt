package model

/** The retry of a failed request, under the package the crop screen imports it from. */
typealias ExportResult = app.export.ExportResult
