package ixvelio.app.remove.melvovan.screen.editor.addtext

/** The add-text dialog under the name the shared slider listener uses. */
typealias AddTextFragment = AddTextDialogFragment
