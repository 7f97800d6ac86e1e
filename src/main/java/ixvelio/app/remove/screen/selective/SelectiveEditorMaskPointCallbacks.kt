package ixvelio.app.remove.screen.selective

/** The selective editor's handler under the name the mask point popup uses. */
typealias SelectiveEditorMaskPointCallbacks = SelectiveEditorCallbackImpl
