package errors

/** A one-off failure message a view model sends to its screen (see state.ExportHolder). */
typealias ExportHolder = app.export.ExportMessage
