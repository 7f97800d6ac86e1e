/*
 * Loads the image at the data's object URI as the unfiltered base bitmap and refreshes the
 * preview; a null result leaves the state untouched.
 */
package app.norvitra.removebg

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

internal class LoadPreviewBitmapCoroutine(
    private val viewModel: EditorPanelState,
    private val data: NorviTraRemovedImageData
) {
    suspend fun run() {
        val bitmap = viewModel.imageUtils.loadBitmapFromUri(data.objectUri)
        if (bitmap != null) {
            viewModel.noFilterBitmap = bitmap
            viewModel.updatePreview()
        }
    }
}
