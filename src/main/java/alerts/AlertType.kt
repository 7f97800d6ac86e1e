package alerts

/** The error dialog kind under the name the dialog's buttons use. */
typealias AlertType = screenstate.ErrorDialogType
