package ixvelio.app.remove.screen.selective

/** The selective editor's handler of the mask point board ([SelectiveEditorCallbackImpl]), under the name the board's drag-end handling uses. */
typealias SelectiveBoardListener = SelectiveEditorCallbackImpl
