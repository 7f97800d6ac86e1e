package Me

/** The remove-background screen's view model under the shrunk name the screen definitions import. */
typealias RemoveBgViewModel = app.brush.RemoveBgViewModel
