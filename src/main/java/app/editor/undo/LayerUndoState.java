/*
 * Records one layer change for undo and redo: the layer, the layer before it, a LayerType and an
 * optional position.
 */
package app.editor.undo;

import app.editor.listeners2.LayerMenuItem;
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState;

public final class LayerUndoState implements UndoRedoLayerState {
    public final LayerMenuItem layer;
    public final LayerMenuItem previousLayer;
    public final LayerType state;
    /**
     * Boxed Integer, so the index may be null when no position applies.
     */
    public final Integer index;

    public LayerUndoState(LayerMenuItem layerMenuItem, LayerType layerType, Integer num, LayerMenuItem layerMenuItem2) {
        this.layer = layerMenuItem;
        this.state = layerType;
        this.index = num;
        this.previousLayer = layerMenuItem2;
    }
}
