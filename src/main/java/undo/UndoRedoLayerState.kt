package undo

import app.editor.listeners2.LayerMenuItem
import app.editor.undo.LayerType
import app.editor.undo.LayerUndoState
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState

/** A history entry for a change of [layer] by [action]; [previousLayer] is the layer before it. */
fun UndoRedoLayerState(layer: LayerMenuItem, action: LayerType, previousLayer: LayerMenuItem?): UndoRedoLayerState =
    LayerUndoState(layer, action, null, previousLayer)
