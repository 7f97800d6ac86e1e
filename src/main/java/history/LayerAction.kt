package history

/** The layer edit kinds under the name the layer editor uses. */
typealias LayerAction = app.editor.undo.LayerType
