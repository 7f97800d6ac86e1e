/*
 * Turns a finished drag or transform on a layer view into one undo entry and an analytics event.
 * It finds the layer by the view's id, builds two copies that differ only in transform info, and
 * pushes them as before and after states.
 */
package app.editor.callbacks

import android.os.Bundle
import android.view.View
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import layerutils.copy
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import app.editor.undo.LayerType
import undo.UndoRedoLayerState

internal class LayerDragListener(
    private val target: LayerEditorActivity
) : (View, LayerType, LayerTransformInfo, LayerTransformInfo) -> Unit {

    override fun invoke(
        view: View,
        action: LayerType,
        before: LayerTransformInfo,
        after: LayerTransformInfo
    ) {
        // Equal transforms return early, so a touch without movement adds no no-op undo entry or
        // event.
        if (before == after) return
        val viewId = view.id
        // A view id with no matching layer is ignored, so nothing is pushed or logged.
        val layer = target.findLayerById(viewId)
            ?: return
        val oldState = layer.copy(transformInfo = before)
        val newState = layer.copy(transformInfo = after)
        // UndoRedoLayerState takes the new state first, then the gesture type, then the old state.
        target.pushUndoState(
            UndoRedoLayerState(
                newState,
                action,
                oldState
            )
        )
        val bundle = Bundle()
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_DRAG_LAYER", bundle)
    }
}
