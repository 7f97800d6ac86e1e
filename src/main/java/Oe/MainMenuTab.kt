package Oe

/** The collage main menu tabs under the name the main menu view imports. */
typealias MainMenuTab = collage.CollageMenu
