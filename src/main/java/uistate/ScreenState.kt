package uistate

/** A one-off message from a view model to its screen ([app.export.ExportMessage]), under the name the error dialog's handler uses. */
typealias ScreenState = app.export.ExportMessage
