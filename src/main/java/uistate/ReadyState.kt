package uistate

/** A failed request with its retry ([app.export.ExportState]), under the name the error dialog's handler uses. */
typealias ReadyState = app.export.ExportState
