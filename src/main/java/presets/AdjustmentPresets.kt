package presets

/** The layer editor's adjust menu entries under the name the layer state mapping imports. */
typealias AdjustmentPresets = AdjustPresets
