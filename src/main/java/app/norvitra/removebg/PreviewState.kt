package app.norvitra.removebg

/** The passport preview's view model, under the name the preview's coroutines take it by. */
typealias EditorPanelState = previewmodel.PassportOpacityController

/** The preview's retouch state; a fresh one (nothing retouched) after a failed retouch. */
class EditorScreenState
