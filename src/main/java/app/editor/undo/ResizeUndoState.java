/*
 * Wraps a ResizeActivity.ResizeResult as an UndoRedoLayerState, so that a resize result can be
 * stored wherever that type is expected.
 */
package app.editor.undo;

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity;

public final class ResizeUndoState implements UndoRedoLayerState {
    public final ResizeActivity.ResizeResult result;

    public ResizeUndoState(ResizeActivity.ResizeResult resizeResult) {
        this.result = resizeResult;
    }
}
