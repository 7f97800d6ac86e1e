package removal

/** The remove-background usage view model, under the name the save path imports it by. */
typealias RemoveBackgroundViewModel = app.editor.callbacks.RemoveBackgroundViewModel
