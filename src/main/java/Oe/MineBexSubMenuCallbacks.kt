package Oe

/** Listener of the collage cell sub-menu under the name the sub-menu view imports. */
typealias MineBexSubMenuCallbacks = itemmenu.ItemMenuListener
