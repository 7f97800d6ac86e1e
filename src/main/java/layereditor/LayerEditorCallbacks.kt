package layereditor

/*
 * The layer editor's callback classes under the names LayerEditorActivity uses; each one
 * dispatches on a kind number to an action of the activity.
 */

/** Two-argument callbacks of the menus and the preview (item and value, view and item). */
typealias LayerEditorListener = app.editor.callbacks.LayerEditorEventHandler

/** No-argument actions (menu buttons, dialogs, the template lookup). */
typealias LayerEditorAction = app.editor.callbacks.LayerEditorActionHandler

/** Activity results and fragment results of the editor's pickers and sheets. */
internal typealias LayerEditorResultCallback = app.editor.callbacks.LayerEditorResultListener
