package removeobject

/** The remove-object export quality under the name the screen uses. */
typealias ImageQuality = app.removeobj.ui.ImageQuality
