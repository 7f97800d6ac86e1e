package colordialog

/** The colour picker dialog under the name the text colour callbacks import. */
typealias ColorPickerDialog = colorpicker.ColorPickerDialog
