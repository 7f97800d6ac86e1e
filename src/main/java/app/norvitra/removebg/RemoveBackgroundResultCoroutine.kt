/*
 * Sends the image file behind the state's object URI to the repository's retouch call. The state
 * is marked loading first, and completion is signalled after the result is handled. On success, a
 * returned base64 image is decoded and combined with the unfiltered bitmap to become the filter
 * bitmap, and then the preview is refreshed. On error, the screen state is replaced with a fresh
 * default.
 */
package app.norvitra.removebg

import app.util2.BitmapDecoder
import com.facebook.internal.L_2
import imaging.BitmapUtils
import java.io.File

internal class RemoveBackgroundResultCoroutine(
    private val viewModel: EditorPanelState
) {

    suspend fun run() {
        viewModel.loading = true

        val filePath = viewModel.data.objectUri.path ?: ""

        val apiCall = kotlin.jvm.internal.l_2.u0(File(filePath), "image")

        when (val res = L_2.i0 { viewModel.repository.retouch(apiCall, null, null) }) {
            is ixvelio.app.remove.network.model.CustomResult.Success -> {
                val base64Image = res.data.image
                if (base64Image != null) {
                    val bitmap = BitmapDecoder.decodeBase64BitmapNoContext(base64Image)
                    viewModel.filterBitmap = BitmapUtils.combineBitmaps(bitmap, viewModel.noFilterBitmap, null)
                }
                // The preview is refreshed even when the response carries no image, rebuilding it
                // from the current filter state.
                viewModel.updatePreview()
            }

            is ixvelio.app.remove.network.model.CustomResult.Error -> {
                when (res.errorCode) {
                    else -> {
                    }
                }
                viewModel.state = EditorScreenState()
            }
        }
        // Reached after either branch, so completion is signalled whatever the outcome.
        viewModel.notifyDone()
    }

}
