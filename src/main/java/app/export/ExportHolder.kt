package app.export

/** A typed error-dialog state whose result event goes to the screen once the dialog closes. */
typealias ExportHolder = screenstate.DialogError
