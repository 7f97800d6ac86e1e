package Me

/** The remove-object screen's view model under the shrunk name the screen definitions import. */
typealias RemoveObjectViewModel = app.removeobj.ui.RemoveObjectViewModel
