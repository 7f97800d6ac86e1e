/*
 * Replaces the editor's background layer with a chosen image by uploading it when needed and
 * committing the change from the old background item to a new one through the activity. If the
 * upload yields null, the method returns before any change is made.
 */
package app.editor.callbacks

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class BackgroundImageApplier(
    private val activity: LayerEditorActivity,
    private val uri: Uri
) {
    suspend fun apply() {
        activity.viewModel.setLoading(false)
        val uploadedUri = activity.viewModel.uploadIfNeeded(uri)
            ?: return

        val oldItem = activity.layerItemController.backgroundItem
        // Clearing the generation preset and resetting the transform makes the new image replace any
        // generated background and start unscaled.
        val newItem = oldItem.copy(
            generationStyleId = null,
            uri = uploadedUri,
            transformInfo = LayerTransformInfo()
        )

        // The "before" item takes the preview's current background transform, passed through
        // scaleToAspectRatio, so the recorded old state reflects what is on screen.
        activity.commitLayerChange(
            activity.layerItemController.backgroundItem.copy(
                transformInfo = activity.scaleToAspectRatio(activity.layerPreview.backgroundTransformInfo)
            ),
            newItem,
            true,
            true
        )

        // This runs only after a commit; the early return on a null upload skips it.
        activity.viewModel.resetState()
    }
}
