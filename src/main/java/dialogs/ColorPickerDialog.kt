package dialogs

/** The colour picker dialog under the name the layer menu imports. */
typealias ColorPickerDialog = colorpicker.ColorPickerDialog
