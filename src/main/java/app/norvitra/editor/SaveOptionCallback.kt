package app.norvitra.editor

import saveoptions.SaveOption

/** Receives the save option picked in the save options dialog. */
typealias SaveOptionCallback = (SaveOption) -> Unit
