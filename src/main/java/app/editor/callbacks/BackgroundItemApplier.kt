package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

suspend fun BackgroundItemApplier(
    activity: LayerEditorActivity,
    bgFinal: EditorMenuBackgroundItem?,
) {
    // This keeps the current background item and replaces only its transform, rescaled to the
    // current aspect ratio. Saving is disabled.
    activity.commitLayerChange(
        newItem = activity.getLayerItemController().backgroundItem.copy(
            transformInfo = activity.scaleToAspectRatio(
                activity.getLayerPreview().backgroundTransformInfo
            ),
        ),
        menuItem = bgFinal,
        needSave = false,
        false,
    )
}
