package dialog

/** The message dialog under the name the enhance screen shows its file-too-large notice by. */
typealias MessageDialog = messagedialog.MessageDialogFragment
