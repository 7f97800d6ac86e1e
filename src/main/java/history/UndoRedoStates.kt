package history

import app.editor.undo.LayerUndoState
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import layermodel.LayerItem

/**
 * A history entry for a layer edit: the layer after the edit, the kind of edit, the layer before
 * it (for updates) and, for added or removed layers, the list index to restore the layer at.
 */
fun createUndoRedoState(
    layer: LayerItem,
    action: LayerAction,
    previousLayer: LayerItem? = null,
    removeIndex: Int? = null,
): UndoRedoLayerState = LayerUndoState(layer, action, removeIndex, previousLayer)
