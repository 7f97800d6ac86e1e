package layereditor

import history.LayerAction
import history.createUndoRedoState
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import app.editor.undo.LayerUndoState
import layercopy.copyLayer

/**
 * Records a layer moved, scaled or turned by touch in the editor's history. The preview reports
 * every step of a gesture with the layer's id, its transform when the gesture began and its
 * transform now; the steps of one gesture make one history entry, replaced at each step, so undo
 * returns the layer to where the gesture began.
 */
class LayerTransformListener(private val activity: LayerEditorActivity) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(layerId: Any?, before: Any?, after: Any?): Any? {
        val id = layerId as Int
        val start = before as LayerTransformInfo? ?: return Unit
        val now = after as LayerTransformInfo? ?: return Unit
        val layer = activity.findLayerById(id) ?: return Unit
        val state = createUndoRedoState(
            layer.copyLayer(transformInfo = now),
            LayerAction.TRANSFORM,
            layer.copyLayer(transformInfo = start),
        )
        val history = activity.viewModel.undoRedoStack
        val top = history.current() as? LayerUndoState
        val sameGesture = top != null && top.state == LayerAction.TRANSFORM &&
            top.layer.layerId == id && top.previousLayer?.transformInfo == start
        if (sameGesture) history.undoStack.pop()
        history.undoStack.push(state)
        history.redoStack.clear()
        activity.updateUndoRedoButtons()
        return Unit
    }
}
