package actions

/** The secondary button of a message error dialog acts like the primary one, with its own callback. */
typealias SecondaryErrorAction = dialogactions.PrimaryErrorAction
