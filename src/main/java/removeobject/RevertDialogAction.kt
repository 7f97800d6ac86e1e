package removeobject

/** The remove-object screen's popup actions (3 confirms the revert, other codes cancel it). */
typealias RevertDialogAction = app.removeobj.ui.RemoveObjectActions
