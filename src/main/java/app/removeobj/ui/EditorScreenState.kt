package app.removeobj.ui

/** The export quality chosen on the remove-object screen, under the name its export event carries. */
typealias EditorScreenState = ImageQuality
