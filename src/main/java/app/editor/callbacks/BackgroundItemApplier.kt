package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

suspend fun BackgroundItemApplier(
    activity: LayerEditorActivity,
    bgFinal: EditorMenuBackgroundItem?,
) {
    // The template's background replaces the current one; the current item is given with its
    // preview transform rescaled to the current aspect ratio. Nothing is recorded in history.
    activity.commitLayerChange(
        oldItem = activity.layerItemController.backgroundItem.copy(
            transformInfo = activity.scaleToAspectRatio(
                activity.getLayerPreview().backgroundTransformInfo
            ),
        ),
        newItem = bgFinal ?: return,
        addHistory = false,
        false,
    )
}
