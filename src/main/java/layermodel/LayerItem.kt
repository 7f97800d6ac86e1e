package layermodel

/** The layer editor's layers under the name the activity uses. */
typealias LayerItem = app.editor.listeners2.LayerMenuItem
