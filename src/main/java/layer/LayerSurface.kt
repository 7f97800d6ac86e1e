package layer

/** A layer view of the layer editor preview, under the name the preview uses. */
typealias LayerSurface = layers.EditorScreenState
