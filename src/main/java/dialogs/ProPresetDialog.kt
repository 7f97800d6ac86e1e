package dialogs

/** The pro preset dialog under the package some callers use. */
typealias ProPresetDialog = dialog.ProPresetDialog
