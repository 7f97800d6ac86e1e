package app.editor

/** A picture or text layer of the main editor's graphic view. */
typealias LayerView = app.layer.BaseLayerView
