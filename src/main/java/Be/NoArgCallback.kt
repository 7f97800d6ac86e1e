package Be

/** A no-capture callback (kind 23: the collage view-stub dismissal, which has nothing to undo) under the name the collage screen imports. */
typealias NoArgCallback = callbacks.DialogCallback
