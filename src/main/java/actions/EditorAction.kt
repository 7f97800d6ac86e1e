package actions

/** The remove-background screen's bitmap handler, under the name the save path builds it by. */
internal typealias EditorAction = app.brush.BitmapResultHandler
